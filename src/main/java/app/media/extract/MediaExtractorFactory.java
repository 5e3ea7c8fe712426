package app.media.extract;

import com.huawei.hms.videoeditor.sdk.engine.extractor.HmcMediaExtractor;

import app.imageload.RequestUtils;

import app.util3.Logger2;

import java.util.Locale;
import java.util.regex.Pattern;

/**
 * android10及以上的mp4文件使用系统MediaExtractor，低版本的mp4以及avi、mts文件使用自研的demux
 */
public final class MediaExtractorFactory {

    /**
     * createExtractor是系统MediaExtractor还是自研demux
     *
     * @param fullPath 文件全路径
     * @return MediaExtractor
     */
    public static MediaExtractorApi createExtractor(String fullPath) {
        // The extension is taken from the last dot of the whole path, so "/a/b.MP4" gives ".mp4".
        // With no dot, or a dot only at index 0, the system extractor is used.
        boolean isHmcDemux = false;
        int startPos = fullPath.lastIndexOf(".");
        if (startPos > 0) {
            String postfix = RequestUtils.substringFrom(fullPath, startPos).toLowerCase(Locale.ROOT);
            // ".avi" and ".mts" always use HmcMediaExtractor, ".mp4" only below Android 10.
            isHmcDemux = (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.Q && ".mp4".equals(postfix)) || ".avi".equals(postfix) || ".mts".equals(postfix);
        }
        if (isHmcDemux) {
            // ensures Logger2 is initialized
            Pattern pattern = Logger2.PATTERN;
            return new HmcMediaExtractor();
        } else {
            // ensures Logger2 is initialized
            Pattern pattern = Logger2.PATTERN;
            return new HwMediaExtractor();
        }
    }
}
