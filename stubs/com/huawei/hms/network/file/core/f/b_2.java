// Stands in for the service framework's file manager request task (com.huawei.hms.network.file.core.task,
// obfuscated f.b_2): the request it runs (a) and the callback told of its outcome (b).
package com.huawei.hms.network.file.core.f;

public class b_2 {
    public com.huawei.hms.network.file.api.a_2 a;
    public com.google.common.hash.b_2 b;
}
