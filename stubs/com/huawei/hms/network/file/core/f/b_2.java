// Stands in for the service framework's file manager request task (com.huawei.hms.network.file.core.task,
// obfuscated f.b): a request (a), its success callback (b) and its status (o); r lets go of the
// task's data once it is done.
package com.huawei.hms.network.file.core.f;

public class b_2 {
    public com.huawei.hms.network.file.api.a_2 a;
    public com.google.common.hash.b_2 b;
    public c o;

    public b_2(com.huawei.hms.network.file.api.a_2 request, com.google.common.hash.b_2 callback, c status) {
        this.a = request;
        this.b = callback;
        this.o = status;
    }

    public void r() {
        this.b = null;
    }
}
