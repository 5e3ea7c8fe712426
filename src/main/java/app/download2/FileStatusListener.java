package app.download2;

import com.huawei.hms.network.file.core.f.a_2;
import com.huawei.hms.network.file.core.f.e;

import app.download4.GetRequest;

import downloaddb.RequestDbManager;

/**
 * Told each status change of a file request; it also holds its manager's name and download
 * database, from which the manager's cached request ids are read.
 */
public abstract class FileStatusListener implements a_2 {
    public RequestDbManager dbManager;
    public String managerName;

    public abstract void onStateChanged(GetRequest request, e.a_2 status);
}
