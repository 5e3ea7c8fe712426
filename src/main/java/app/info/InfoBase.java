/*
 * Cloneable base for info objects; clone gives each copy its own extras map, though entries stay
 * shared because HashMap.clone is shallow.
 */
package app.info;

import java.util.HashMap;

import serialization.SerializeOption;

public class InfoBase implements Cloneable{

    @SerializeOption(serialize = false)
    public HashMap<String, Object> extras;

    @Override
    public final Object clone() throws CloneNotSupportedException {
        InfoBase info = (InfoBase) super.clone();
        if(this.extras != null){
            info.extras = (HashMap<String,Object>)this.extras.clone();
        }
        return info;
    }
}
