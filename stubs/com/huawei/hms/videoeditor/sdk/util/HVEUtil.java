// Stand-in for the video-editor SDK's utility holder (com.huawei.hms.videoeditor.sdk.util.HVEUtil): its export resolutions.
package com.huawei.hms.videoeditor.sdk.util;

public class HVEUtil {
    public enum Resolution {
        RESOLUTION_720P, RESOLUTION_1080P, RESOLUTION_2K, RESOLUTION_4K
    }

    /** Whether path names a picture (by its name's media type). */
    public static boolean d(String path) {
        String type = path == null ? null : java.net.URLConnection.guessContentTypeFromName(path);
        return type != null && type.startsWith("image/");
    }
}
