// Stands in for the service framework's file manager task interface (com.huawei.hms.network.file.core.task.ITask,
// obfuscated f.e) with its status (a) and type (b).
package com.huawei.hms.network.file.core.f;

public interface e {
    enum a_2 {
        INIT, PROCESS, PAUSE, CANCEL, SUCCESS, FAILED,
        // a request done with (graphics2.a_2 case 6)
        INVALID
    }

    enum b_2 {
        DOWNLOAD, UPLOAD
    }
}
