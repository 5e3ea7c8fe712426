// Stands in for the service framework's file manager status callback (com.huawei.hms.network.file.core.task,
// obfuscated f.c): a request's status, its start times and its total size, told to the status holder.
package com.huawei.hms.network.file.core.f;

import java.util.List;

public class c<R, T extends d> {
    public e.a_2 a = e.a_2.INIT;
    // start time
    public long b;
    // holder
    public final a_2 d_3;
    // total size
    public long f_3;
    // first start time
    public long g;

    public c(a_2 holder) {
        this.d_3 = holder;
    }

    // total bytes of the given tasks
    public static long e(List list) {
        long total = 0;
        if (list != null) {
            for (Object task : list) {
                if (task instanceof d) {
                    total += ((d) task).a();
                }
            }
        }
        return total;
    }
}
