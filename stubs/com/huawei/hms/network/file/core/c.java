// Stands in for the service framework's file manager request-manager core
// (com.huawei.hms.network.file.core, obfuscated c): b, the request ids cached from the download database;
// c, the manager's status listener; g, the cached ids are loaded; h, all of them fitted in one load.
package com.huawei.hms.network.file.core;

import java.util.HashSet;
import java.util.Set;

public class c {
    public final Set<Long> b = new HashSet<>();
    public Object c;
    public volatile boolean g;
    public volatile boolean h;
}
