/*
 * Formats the current time with SimpleDateFormat instances cached per thread, because the
 * ThreadLocal gives each thread its own HashMap. getFormatter keeps one formatter per locale and
 * rewrites its pattern and time zone on each call. A formatter returned earlier therefore changes
 * when the same thread asks again with another pattern.
 */
package app.util3;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.TimeZone;

public final class DateFormatUtils {

    // format 缓存,优化提速
    public static final ThreadLocal formatCache;

    static {
        TimeZone.getDefault().getID();
        formatCache = new ThreadLocal() {
            @Override
            public final Object initialValue() {
                return new HashMap();
            }
        };
    }

    // 获取当前系统时间
    public static String formatNow(String format) {
        return getFormatter(format, Locale.getDefault()).format(Long.valueOf(System.currentTimeMillis()));
    }

    //默认模板为"yyyy-MM-dd HH:mm:ss"
    public static SimpleDateFormat getFormatter(String format, Locale locale) {

        TimeZone timeZone = null;
        TimeZone id = TimeZone.getDefault();
        // An empty or null pattern falls back to the default named above, and a null locale falls
        // back to the system default.
        if (TextUtils.isEmpty(format)) { format = "yyyy-MM-dd HH:mm:ss"; }
        if (locale == null) { locale = Locale.getDefault(); }
        if (id == null) { id = TimeZone.getDefault(); }

        // 关键,使用ThreadLocal缓存HashMap
        HashMap map = (HashMap) formatCache.get();
        // The key joins country and language, so Locale.US gives "US,en".
        SimpleDateFormat format2 = (SimpleDateFormat) map.get(locale.getCountry() + "," + locale.getLanguage());
        if (format2 != null) {
            if (!format2.toPattern().equals(format)) {
                format2.applyPattern(format);
            }
            // The time zone is set again on every reuse, so a changed system default zone takes
            // effect.
            format2.setTimeZone(id);
        } else {
            timeZone = id;
            SimpleDateFormat dateFormat = new SimpleDateFormat(format, locale);
            dateFormat.setTimeZone(timeZone);
            map.put(locale.getCountry() + "," + locale.getLanguage(), dateFormat);
            format2 = dateFormat;
        }

        return format2;
    }
}
