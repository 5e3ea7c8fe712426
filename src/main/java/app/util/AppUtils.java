/*
 * Gathers unrelated static helpers plus two instance methods that implement ReportApi. The static
 * counters decoderCount, encoderCount and extractorCount are raised by the Created methods,
 * lowered by the Released methods and read by describeResources, so each create call needs a
 * matching release to keep the totals right; they are plain ints with no locking. Both report
 * methods read the static reportService, which must be assigned before either is called. Other
 * helpers map language codes to locales, build US date formats, convert between hex text and
 * bytes, box primitive classes and replace text spans.
 */
package app.util;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;

import com.alipay.tscenter.biz.rpc.deviceFp.BugTrackMessageService;
import com.alipay.tscenter.biz.rpc.report.general.DataReportService;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult;
import com.bytedance.dq.d.ox;
import com.huawei.hms.videoeditor.sdk.bean.b_2;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import app.editor.util.EditorUtils;
import crash.SdkContext;
import crashconfig.AidConfig;
import crashdata.CrashRecord;
import crashdata.CrashReport;
import app.effect.script.EffectScriptConfig;
import effect.FileSource;
import logutil.LogUtil;
import rpc.ReportClient;
import rpc.ReportTask;
import rpcapi.ReportApi;
import rpcmodel.DeviceInfo2;
import rpcmodel.ReportResult;
import strings.StringUtils;
import template.ConfigData;
import templateconfig.AppConfig;

public final class AppUtils implements ReportApi {
    public static String appKey = "";
    public static String appSecret = "";
    public static String host = "app-api.example";
    public static AppUtils instance;
    public static Method invokeMethod;
    public static ReportClient reportService;
    public static String scheme = "https";
    public static int port = 443;
    /**
     * Current number of live decoders as tracked by decoderCreated and decoderReleased; it can go
     * below zero if releases outnumber creations.
     */
    public static int decoderCount;
    public static int encoderCount;
    public static int extractorCount;

    /**
     * Maps a numeric language code to a Locale: 1 through 13 each select a specific locale, while
     * 0, negatives and anything above 13 fall back to Locale.CHINESE. For example, 8 gives Spanish
     * for Spain and 13 gives Kazakh for Kazakhstan.
     */
    public static Locale toLocale(int language) {
        if (language == 1) {
            return Locale.TRADITIONAL_CHINESE;
        }
        if (language == 2) {
            return Locale.ENGLISH;
        }
        if (language == 3) {
            return Locale.KOREA;
        }
        if (language == 4) {
            return Locale.GERMANY;
        }
        if (language == 5) {
            return Locale.FRANCE;
        }
        if (language == 6) {
            return Locale.JAPAN;
        }
        if (language == 7) {
            return new Locale("vi");
        }
        if (language == 8) {
            return new Locale("es", "ES");
        }
        if (language == 9) {
            return new Locale("pt", "PT");
        }
        if (language == 10) {
            return new Locale("ar", "AE");
        }
        if (language == 11) {
            return new Locale("ru", "RU");
        }
        if (language == 12) {
            return new Locale("cs", "CZ");
        }
        return language == 13 ? new Locale("kk", "KZ") : Locale.CHINESE;
    }

    /**
     * Puts the three live counters into one line of text for logging.
     */
    public static String describeResources() {
        return LogUtil.concat(LogUtil.newBuilder("ResourceMonitor(decoders=").append(decoderCount)
                .append(", encoders=").append(encoderCount).append(", extractors="), extractorCount, ")");
    }

    /**
     * Returns three arrays: the header itself, a timestamp as 8 bytes in native byte order, and a
     * fixed duration of 80,000,000 ns (80 ms) in the same order. For example, bytes 10 and 11 of
     * 0xC0 and 0x5D give 0x5DC0 = 24000 samples, and 24000 * 1e9 / 48000 = 500,000,000 ns. The
     * header needs at least 12 bytes or the indexing throws.
     */
    public static ArrayList<byte[]> splitAudioHeader(byte[] header) {
        // 16-bit little-endian sample count at bytes 10..11, converted to nanoseconds at 48 kHz
        long audioTimeStamp = ((header[11] & 0xff) << 8 | header[10] & 0xff) * 1000000000L / 48000L;
        byte[] videoTimeStamp = ByteBuffer.allocate(8).order(ByteOrder.nativeOrder()).putLong(audioTimeStamp).array();
        byte[] dataDuration = ByteBuffer.allocate(8).order(ByteOrder.nativeOrder()).putLong(80000000L).array();
        ArrayList<byte[]> arrayList = new ArrayList<>(3);
        arrayList.add(header);
        arrayList.add(videoTimeStamp);
        arrayList.add(dataDuration);
        return arrayList;
    }

    /**
     * Writes unique_key into crashRecord.extra only when the crash content has a positive
     * crash_time, the SDK config holds a numeric aid above zero, the device channel is non-empty
     * and not "0", and DebugUtil.dq() is non-empty; otherwise nothing changes. The key joins these
     * parts with underscores after an android_ prefix, and its last part is DebugUtil's string
     * form.
     */
    public static void appendUniqueKey(CrashReport crashReport, CrashRecord crashRecord, ox DebugUtil) {
        String aidStr;
        JSONObject openID = crashReport.content;
        if (openID != null && DebugUtil != null) {
            long crashTime = openID.optLong("crash_time");
            AidConfig aidConfig = SdkContext.aidConfig;
            if (aidConfig == null) {
                aidStr = null;
            } else {
                // Only a String value under aid is accepted; a value of any other type counts as
                // absent.
                Object debug = aidConfig.getParams().get("aid");
                if (debug instanceof String) {
                    aidStr = (String) debug;
                } else {
                    aidStr = null;
                }
            }
            // A missing, empty or non-numeric aid leaves aidInt at 0, which fails the check below
            // and skips the key.
            int aidInt = 0;
            if (!TextUtils.isEmpty(aidStr)) {
                try {
                    aidInt = Integer.parseInt(aidStr);
                } catch (NumberFormatException e) {
                    Context context = SdkContext.context;
                    aidInt = 0;
                }
            }
            String channel = SdkContext.getDeviceInfo().getChannel();
            if (crashTime > 0 && aidInt > 0 && !TextUtils.isEmpty(channel) && !"0".equals(channel)
                    && !TextUtils.isEmpty(DebugUtil.dq())) {
                try {
                    String uniqueKey = "android_" + aidInt + "_" + channel + "_" + crashTime + "_" + DebugUtil;
                    JSONObject target = crashRecord.extra;
                    // A record with no extra object is left unchanged.
                    if (target != null) {
                        target.put("unique_key", uniqueKey);
                    }
                } catch (JSONException e2) {
                    e2.printStackTrace();
                }
            }
        }
    }

    /**
     * Builds a US-English pattern from a date style of 0 to 3 and a time style of 0 to 3, joined
     * by a space; time styles 0 and 1 both include the zone. For example, (2, 3) gives "MMM d,
     * yyyy h:mm a". Any other style value throws IllegalArgumentException naming that value, and
     * the date style is checked first.
     */
    public static SimpleDateFormat createDateFormat(int style1, int style2) {
        StringBuilder pattern = new StringBuilder();
        if (style1 == 0) {
            pattern.append("EEEE, MMMM d, yyyy");
        } else if (style1 == 1) {
            pattern.append("MMMM d, yyyy");
        } else if (style1 == 2) {
            pattern.append("MMM d, yyyy");
        } else if (style1 == 3) {
            pattern.append("M/d/yy");
        } else {
            throw new IllegalArgumentException(LogUtil.concat("Unknown DateFormat style: ", style1));
        }
        pattern.append(" ");
        if (style2 == 0 || style2 == 1) {
            pattern.append("h:mm:ss a z");
        } else if (style2 == 2) {
            pattern.append("h:mm:ss a");
        } else if (style2 == 3) {
            pattern.append("h:mm a");
        } else {
            throw new IllegalArgumentException(LogUtil.concat("Unknown DateFormat style: ", style2));
        }
        return new SimpleDateFormat(pattern.toString(), Locale.US);
    }

    /**
     * Decodes pairs of hex digits into bytes. Null or empty input, or a non-hex character in any
     * pair, gives an empty array. Each byte is the high digit shifted left four bits XOR the low
     * digit, so "AF" gives 0xA0 ^ 0x0F = 0xAF, stored as -81. An odd trailing digit is dropped
     * because length is half the string length, rounded down.
     */
    public static byte[] hexStringToBytes(String hexString) {
        if (TextUtils.isEmpty(hexString)) {
            return new byte[0];
        }
        String hexString2;
        try {
            // Upper-casing with a fixed locale lets lowercase a to f decode the same way whatever
            // the device locale is.
            hexString2 = hexString.toUpperCase(Locale.ENGLISH);
        } catch (Throwable e22) {
            e22.getMessage();
            return new byte[0];
        }
        int length = hexString2.length() / 2;
        byte[] d = new byte[length];
        try {
            byte[] hexChars = hexString2.getBytes("UTF-8");
            for (int i = 0; i < length; i++) {
                d[i] =
                        (byte)
                                (((byte)
                                                (Byte.decode("0x" + new String(new byte[]{hexChars[i * 2]}, "UTF-8")))
                                                        .byteValue()
                                        << 4)
                                        ^ Byte.decode(
                                                "0x"
                                                        + new String(
                                                                new byte[] {hexChars[(i * 2) + 1]},
                                                                "UTF-8"))
                                                .byteValue());
            }
            return d;
        } catch (UnsupportedEncodingException e) {
            e.getMessage();
            return new byte[0];
        } catch (NumberFormatException e2) {
            e2.getMessage();
            return new byte[0];
        }
    }

    /**
     * Copies the device fields into a request with bizType "1", runs it on a new ReportTask
     * thread, and polls the static ReportClient.lastResult every 50 ms. The method returns null
     * when no result arrives in time. When dataReportService is null, no thread starts and the
     * method uses whatever lastResult already holds.
     */
    public ReportResult reportDeviceData(DeviceInfo2 deviceInfo) throws InterruptedException {
        DataReportResult response;
        DataReportRequest request = new DataReportRequest();
        request.os = deviceInfo.os;
        request.rpcVersion = deviceInfo.rpcVersion;
        request.bizType = "1";
        request.bizData = new HashMap<>();
        request.bizData.put("apdid", deviceInfo.apdid);
        request.bizData.put("apdidToken", deviceInfo.apdidToken);
        request.bizData.put("umidToken", deviceInfo.umidToken);
        request.bizData.put("dynamicKey", deviceInfo.dynamicKey);
        request.deviceData = deviceInfo.deviceData;
        ReportClient reportClient = reportService;
        DataReportService dataReportService = reportClient.dataReportService;
        if (dataReportService != null) {
            // Clearing lastResult before the thread starts lets the loop tell a fresh reply from
            // an earlier one.
            ReportClient.lastResult = null;
            new Thread(new ReportTask(reportClient, request)).start();
            // wait up to five minutes for the report thread to deliver a result
            int timeout = 300000;
            // The loop runs at most 6001 times as timeout goes from 300000 down to 0. Thread.sleep
            // can throw InterruptedException, which this method passes on to the caller.
            while (ReportClient.lastResult == null && timeout >= 0) {
                Thread.sleep(50);
                timeout -= 50;
            }
        }
        response = ReportClient.lastResult;
        ReportResult result = new ReportResult();
        if (response != null) {
            result.success = response.success;
            result.resultCode = response.resultCode;
            Map<String, String> map = response.resultData;
            if (map != null) {
                result.apdid = map.get("apdid");
                result.apdidToken = map.get("apdidToken");
                result.dynamicKey = map.get("dynamicKey");
                result.timeInterval = map.get("timeInterval");
                result.webrtcUrl = map.get("webrtcUrl");
                result.reserved = "";
                // drmSwitch is read by character position, so "102" sets drmSwitchFirst to "1" and
                // drmSwitchThird to "2". A one- or two-character value sets only the first field.
                String switchValue = map.get("drmSwitch");
                if (StringUtils.isNotEmpty(switchValue)) {
                    if (switchValue.length() > 0) {
                        result.drmSwitchFirst = "" + switchValue.charAt(0);
                    }
                    if (switchValue.length() >= 3) {
                        result.drmSwitchThird = "" + switchValue.charAt(2);
                    }
                }
                // apseDegrade is assigned only when the key exists, so otherwise it keeps the
                // ReportResult default.
                if (map.containsKey("apse_degrade")) {
                    result.apseDegrade = map.get("apse_degrade");
                }
            }
            return result;
        }
        return null;
    }

    /**
     * Sends the encoded content through bugTrackService and returns the reply's success field.
     * Empty content, a missing service, a call that throws, or an empty reply all give false. A
     * reply without success, or malformed JSON, throws JSONException, and a success value that is
     * not a Boolean throws ClassCastException.
     */
    public boolean reportBugTrack(String content) throws JSONException {
        ReportClient reportClient = reportService;
        if (!StringUtils.isEmpty(content)) {
            BugTrackMessageService bugTrackService = reportClient.bugTrackService;
            if (bugTrackService != null) {
                String response = null;
                try {
                    response = bugTrackService.logCollect(StringUtils.encode(content));
                } catch (Throwable th) {
                }
                if (!StringUtils.isEmpty(response)) {
                    return ((Boolean) new JSONObject(response).get("success")).booleanValue();
                }
            }
        }
        return false;
    }

    /**
     * Parses strPath/config.json and wraps strPath and the parsed config in a new FileSource
     * inside the returned bean. The bean is returned even when parsing yields null, and strPath is
     * stored in its d.path only when the config parsed.
     */
    public static b_2 loadConfigBean(final String strPath) {
        EffectScriptConfig config = EditorUtils.parseEffectConfig(strPath + "/config.json");
        b_2 effectBean = new b_2(new FileSource(strPath, config));
        if (config == null) {
            return effectBean;
        }
        effectBean.d.path = strPath;
        return effectBean;
    }

    public static ConfigData loadConfig(final String strPath) {
        ConfigData cfgData = new ConfigData();
        AppConfig config = EditorUtils.parseJson(AppConfig.class, strPath + "/config.json");
        return cfgData;
    }

    /**
     * Each create call adds one to its counter and logs the type with the new total; the matching
     * Released method subtracts one and logs the same way, so a missing release leaves the count
     * high.
     */
    public static void decoderCreated(String type) {
        decoderCount += 1;
        StringBuilder sb = new StringBuilder();
        sb.append("decoder(");
        sb.append(type);
        sb.append(") created, concurrent=");
        LogUtil.logMessage(sb, decoderCount);
    }

    public static void decoderReleased(String type) {
        decoderCount += -1;
        StringBuilder sb = new StringBuilder();
        sb.append("decoder(");
        sb.append(type);
        sb.append(") released, concurrent=");
        LogUtil.logMessage(sb, decoderCount);
    }

    public static void encoderCreated(String type) {
        encoderCount += 1;
        StringBuilder sb = new StringBuilder();
        sb.append("encoder(");
        sb.append(type);
        sb.append(") created, concurrent=");
        LogUtil.logMessage(sb, encoderCount);
    }

    public static void encoderReleased(String type) {
        encoderCount += -1;
        StringBuilder sb = new StringBuilder();
        sb.append("encoder(");
        sb.append(type);
        sb.append(") released, concurrent=");
        LogUtil.logMessage(sb, encoderCount);
    }

    public static void extractorCreated(String type) {
        extractorCount += 1;
        StringBuilder sb = new StringBuilder();
        sb.append("extractor(");
        sb.append(type);
        sb.append(") created, concurrent=");
        LogUtil.logMessage(sb, extractorCount);
    }

    /**
     * Like the other Released methods, this subtracts one without any lower bound, so an unmatched
     * call drives extractorCount negative.
     */
    public static void extractorReleased(String type) {
        extractorCount += -1;
        StringBuilder sb = new StringBuilder();
        sb.append("extractor(");
        sb.append(type);
        sb.append(") released, concurrent=");
        LogUtil.logMessage(sb, extractorCount);
    }

    // Replaces any existing span of the same type on exactly this range
    public static void setUniqueSpan(SpannableStringBuilder builder, Object what, int start, int end) {
        // getSpans returns every span of this class that overlaps the range, so the check below
        // removes only those with exactly this start, end and SPAN_EXCLUSIVE_EXCLUSIVE flag.
        // Overlapping spans with other extents or flags stay in place.
        Object[] old = builder.getSpans(start, end, what.getClass());
        int i = 0;
        while (i < old.length) {
            Object old1 = old[i];
            if (builder.getSpanStart(old1) == start
                    && builder.getSpanEnd(old1) == end
                    && builder.getSpanFlags(old1) == Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) {
                builder.removeSpan(old1);
            }
            i++;
        }
        builder.setSpan(what, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * Null-safe equality: two nulls are equal, and a null first value differs from any non-null
     * second value.
     */
    public static boolean isEqual(Object value1, Object value2) {
        return value1 == value2 || (value1 != null && value1.equals(value2));
    }

    /**
     * Maps each of the nine primitive class objects, void included, to its wrapper class. Any
     * other class, such as String or int[], is returned unchanged.
     */
    public static Class toBoxedType(Class type) {
        if (type == Integer.TYPE) {
            return Integer.class;
        }
        if (type == Float.TYPE) {
            return Float.class;
        }
        if (type == Byte.TYPE) {
            return Byte.class;
        }
        if (type == Double.TYPE) {
            return Double.class;
        }
        if (type == Long.TYPE) {
            return Long.class;
        }
        if (type == Character.TYPE) {
            return Character.class;
        }
        if (type == Boolean.TYPE) {
            return Boolean.class;
        }
        if (type == Short.TYPE) {
            return Short.class;
        }
        return type == Void.TYPE ? Void.class : type;
    }

    /**
     * Writes each byte as two lowercase hex digits. Negative bytes have 256 added, so -1 becomes
     * "ff", and single digits get a leading zero, so 0x0A becomes "0a". Null or empty input gives
     * an empty string.
     */
    public static String bytesToHex(byte[] data) {
        String stmp;
        if (data == null || data.length == 0) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        byte[] bArr = data;
        int i = 0;
        while (i < bArr.length) {
            Byte b = bArr[i];
            if (b >= 0) {
                stmp = Integer.toHexString(b);
            } else {
                stmp = Integer.toHexString(b + 256);
            }
            if (stmp.length() == 1) {
                sb.append('0');
            }
            sb.append(stmp);
            i++;
        }
        return sb.toString();
    }
}
