/*
 * Upload task over a BodyRequest. The constructor passes the request, 0L and the given length to
 * d. d() labels the task UPLOAD, and o() builds a fresh instance from the inherited a and b.
 */
package upload.task;

import app.body.RequestBodyAdapter;
import app.request.BodyRequest;

import com.huawei.hms.network.file.core.f.d;
import com.huawei.hms.network.file.core.f.e;

public final class UploadTask extends d<BodyRequest> {
    @Override
    public final d o() {
        return new UploadTask(a, b);
    }

    public UploadTask(BodyRequest bodyRequest, long length) {
        super(bodyRequest, 0L, length);
    }

    @Override
    public final long a() {
        return 0L;
    }

    @Override
    public final e.b_2 d() {
        return e.b_2.UPLOAD;
    }

    @Override
    public final RequestBodyAdapter l() {
        return null;
    }
}
