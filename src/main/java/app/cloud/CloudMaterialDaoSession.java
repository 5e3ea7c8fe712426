/*
 * Sets up the session's single DAO. It reads the CloudMaterialsBeanDao settings from the config
 * map, wraps them in a new DaoSettings and applies the requested identity scope to it. It then
 * maps CloudMaterialsBean to the new DAO.
 */
package app.cloud;

import app.cloud.data.CloudMaterialsBean;
import app.cloud.data.CloudMaterialsBeanDao;
import app.db.DaoSessionBase;
import app.db.config.DaoSettings;

import java.util.HashMap;

import org.greenrobot.greendao.identityscope.IdentityScopeType;

public final class CloudMaterialDaoSession extends DaoSessionBase {

    public CloudMaterialDaoSession(IdentityScopeType type, HashMap daoConfigMap) {

        DaoSettings daoConfig;
        daoConfig= (DaoSettings) daoConfigMap.get(CloudMaterialsBeanDao.class);
        daoConfig=new DaoSettings(daoConfig);
        daoConfig.initIdentityScope(type);
        CloudMaterialsBeanDao daoNew = new CloudMaterialsBeanDao(daoConfig);

        daoMap.put(CloudMaterialsBean.class, daoNew);
    }
}
