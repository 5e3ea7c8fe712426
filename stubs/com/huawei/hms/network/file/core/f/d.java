// Stands in for the service framework's file manager task base (com.huawei.hms.network.file.core.task, obfuscated
// f.d): one slice of a request, with its progress.
package com.huawei.hms.network.file.core.f;

public abstract class d<T> implements e {
    // request
    public T a;
    // performance collect delay, or the length of an upload
    public long b;
    // result
    public Object d_3;
    // start time
    public long j;
    // last update time
    public long l;
    // finished
    public boolean m;
    // file size
    public long n;
    // finished size
    public long o;
    // path index
    public int q;

    public d(T request, long finishedSize, long collectDelay) {
        this.a = request;
        this.o = finishedSize;
        this.b = collectDelay;
    }

    // copy of this task
    public abstract d o();

    // bytes this task covers
    public abstract long a();

    // performance info or request body
    public abstract Object l();

    public abstract b_2 d();

    @Override
    public String toString() {
        return ", fileSize=" + n + ", finished=" + m;
    }
}
