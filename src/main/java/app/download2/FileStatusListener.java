package app.download2;

import com.huawei.hms.network.file.core.f.a_2;
import com.huawei.hms.network.file.core.f.e;

import app.download4.GetRequest;

/**
 * Told each status change of a file request.
 */
public interface FileStatusListener extends a_2 {
    void onStateChanged(GetRequest request, e.a_2 status);
}
