/*
 * Identifies a file's type by reading its leading bytes as an uppercase hex string and using that
 * string as a key into lookup tables. The three tables are filled once in the static initializer,
 * before any lookup. getFileType produces the key and reads extra bytes past the first three for
 * two kinds of header. getImageType maps the key through imageTypes and collapses every known
 * image type to either "gif" or "image". readHexHeader does the byte-to-hex conversion for every
 * read.
 */
package app.util3;

import logutil.LogUtil;

import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.HashMap;
import java.util.Locale;
import java.util.regex.Pattern;

public final class FileTypeDetector {
    /**
     * Keys are header hex strings. HashMap keeps one value per key, so registering the same header
     * twice keeps only the later type.
     */
    public static final HashMap imageTypes = new HashMap();
    public static final HashMap videoTypes = new HashMap();
    public static final HashMap audioTypes = new HashMap();

    static {
        initImgTypeMap();
        initVideoTypeMap();
        initAudioTypeMap();
    }

    private static void initImgTypeMap() {
        putImageType("", "jpg");
        putImageType("", "jpeg");
        putImageType("", "png");
        putImageType("", "gif");
        putImageType("", "");
        putImageType("", "");
        putImageType("", "bmp");
        putImageType("", "bmp");
        putImageType("000000", "HEIC");
        putImageType("", "");
        putImageType("", "");
    }

    private static void initVideoTypeMap() {
        putVideoType("", "video/3gpp2");
        putVideoType("", "video/3gpp");
        putVideoType("", "video/mp4");
        putVideoType("", "video/x-m4v");
        putVideoType("", "");
        putVideoType("MKV", "video/x-matroska");
        putVideoType("", "video/quicktime");
        putVideoType("", "video/mp2t");
    }

    private static void initAudioTypeMap() {
        putAudioType("", "audio/mp4a-latm");
        putAudioType("FLAC", "audio/raw");
        putAudioType("", "audio/mpeg");
        putAudioType("WAV", "audio/raw");
        putAudioType("", "audio/3gpp");
        putAudioType("", "audio/mp4a-latm");
        putAudioType("VORBIS", "audio/vorbis");
        putAudioType("OPUS", "audio/opus");
    }

    public static void putVideoType(String header, String mimeType) {
        videoTypes.put(header, mimeType);
    }

    /**
     * Returns null when the path is empty, the header is unknown or the file can't be read.
     * Otherwise it returns "gif" for a header registered as gif and "image" for every other
     * registered type, e.g. a header mapped to "png" gives "image".
     */
    public static String getImageType(String filePath) {
        String type = (String) imageTypes.get(getFileType(filePath));
        Pattern pattern = Logger2.charPattern;
        if (TextUtils.isEmpty(type)) {
            return null;
        }
        return type.equals("gif") ? "gif" : "image";
    }

    public static void putAudioType(String header, String mimeType) {
        audioTypes.put(header, mimeType);
    }

    /**
     * An empty path gives "". Each early return closes the stream itself. Paths that fall out of
     * the inner try are closed once after it. Any unchecked throwable closes the stream before it
     * is rethrown.
     */
    public static String getFileType(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            Logger2.logInfo("getFileHeader failed, filePath is null");
            return "";
        }
        FileInputStream fileInputStream = null;
        String readHexHeader = null;
        try {
            try {
                // readHexHeader starts as null, so if opening the file throws
                // FileNotFoundException, the method returns null rather than an empty string.
                fileInputStream = com.huawei.hms.videoeditor.sdk.util.k_2.l(new File(filePath));
                // The first three bytes become a six-character key, e.g. bytes 0x0A 0xFF 0x01 give
                // "0AFF01"; a file with one byte still yields six characters.
                readHexHeader = readHexHeader(fileInputStream, 3);
                if (TextUtils.isEmpty(readHexHeader)) {
                    try {
                        fileInputStream.close();
                    } catch (IOException e) {
                        LogUtil.logException(e, LogUtil.newBuilder("Fail to close is. "));
                    }
                    return "";
                }
                // For this header one byte is discarded and the next eight are compared, ignoring
                // case, with a stored constant. A match keeps "000000", the key imageTypes maps to
                // HEIC, and a mismatch gives "". If those eight bytes can't be read, control falls
                // through and "000000" is returned after the later checks.
                if (readHexHeader.equals("000000")) {
                    fileInputStream.read();
                    String readHexHeader2 = readHexHeader(fileInputStream, 8);
                    if (!TextUtils.isEmpty(readHexHeader2)) {
                        boolean equals = readHexHeader2.equalsIgnoreCase("");
                        try {
                            fileInputStream.close();
                        } catch (IOException e2) {
                            LogUtil.logException(e2, LogUtil.newBuilder("Fail to close is. "));
                        }
                        if (equals) {
                            return "000000";
                        }
                        return "";
                    }
                }
                if (readHexHeader.equals("")) {
                    try {
                        fileInputStream.close();
                    } catch (IOException e3) {
                        LogUtil.logException(e3, LogUtil.newBuilder("Fail to close is. "));
                    }
                    return readHexHeader;
                } else if (readHexHeader.equals("")) {
                    // If fewer than five bytes are skipped, the three-byte header is returned.
                    // Otherwise the next four bytes become the key in its place.
                    if (fileInputStream.skip(5L) != 5L) {
                        try {
                            fileInputStream.close();
                        } catch (IOException e4) {
                            LogUtil.logException(e4, LogUtil.newBuilder("Fail to close is. "));
                        }
                        return readHexHeader;
                    }
                    String readHexHeader3 = readHexHeader(fileInputStream, 4);
                    if (!TextUtils.isEmpty(readHexHeader3)) {
                        try {
                            fileInputStream.close();
                        } catch (IOException e5) {
                            LogUtil.logException(e5, LogUtil.newBuilder("Fail to close is. "));
                        }
                        return readHexHeader3;
                    }
                }
            } catch (FileNotFoundException e7) {
                // Read failures are only logged. The method then returns whatever header was read
                // so far, closing the stream below.
                Logger2.logInfo("File is not found. " + e7.getMessage());
            } catch (IOException e8) {
                Logger2.logInfo("Fail to read is. " + e8.getMessage());
            }
        } catch (Throwable th) {
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (IOException e9) {
                    LogUtil.logException(e9, LogUtil.newBuilder("Fail to close is. "));
                }
            }
            throw th;
        }
        // Reached for headers that no branch returned early for and after a logged failure; here
        // the three-byte header itself is the key.
        if (fileInputStream != null) {
            try {
                fileInputStream.close();
            } catch (IOException e6) {
                LogUtil.logException(e6, LogUtil.newBuilder("Fail to close is. "));
            }
        }
        Pattern pattern = Logger2.charPattern;
        return readHexHeader;
    }

    /**
     * Returns "" for a negative length or when read returns nothing, which covers end of stream
     * and a length of 0. Each byte is masked with 255 so negative bytes print as two hex digits,
     * and single digits get a leading 0. All length slots are formatted even when read filled
     * fewer, so the rest appear as 00.
     */
    public static String readHexHeader(FileInputStream fileInputStream, int length) throws IOException {
        String hex;
        if (length < 0) {
            return "";
        }
        byte[] bArr = new byte[length];
        int read = fileInputStream.read(bArr, 0, length);
        Pattern pattern = Logger2.charPattern;
        if (read <= 0) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        if (length > 0) {
            for (int i2 = 0; i2 < length; i2++) {
                String upperCase = Integer.toHexString(bArr[i2] & 255).toUpperCase(Locale.ENGLISH);
                if (upperCase.length() < 2) {
                    sb.append(0);
                }
                sb.append(upperCase);
            }
            hex = sb.toString();
        } else {
            hex = null;
        }
        return hex;
    }

    public static void putImageType(String header, String type) {
        imageTypes.put(header, type);
    }
}
