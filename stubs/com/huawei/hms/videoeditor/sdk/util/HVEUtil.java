// Stand-in for the video-editor SDK's utility holder (com.huawei.hms.videoeditor.sdk.util.HVEUtil): its export resolutions.
package com.huawei.hms.videoeditor.sdk.util;

public class HVEUtil {
    public enum Resolution {
        RESOLUTION_720P, RESOLUTION_1080P, RESOLUTION_2K, RESOLUTION_4K
    }

    /** Whether the file at path is a picture (by its name's extension), not a video. */
    public static boolean d(String path) {
        String name = path == null ? "" : path.toLowerCase(java.util.Locale.ROOT);
        return name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png") || name.endsWith(".webp")
            || name.endsWith(".bmp") || name.endsWith(".gif") || name.endsWith(".heic");
    }
}
