/*
 * Holds request attributes that serialization skips, as set by SerializeOption, and clones with
 * its own copy of the map.
 */
package app.model2;

import serialization.SerializeOption;

import java.util.HashMap;

/**
 * RequestAttributes 参数属性
 */
public class RequestAttributes implements Cloneable {
    @SerializeOption(serialize = false)
    public HashMap<String, Object> attributes;

    @Override
    public final Object clone() throws CloneNotSupportedException {
        RequestAttributes clone = (RequestAttributes) super.clone();
        if (attributes != null) {
            // HashMap.clone is shallow: entries can change independently, but the key and value
            // objects are shared.
            clone.attributes = (HashMap<String, Object>) attributes.clone();
        }
        return clone;
    }
}
