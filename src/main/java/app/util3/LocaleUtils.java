/*
 * Builds hyphen-joined tags from the locale of the app context's current configuration.
 * getLanguageScript joins language and script. getLocaleTag also adds the country and rewrites
 * three legacy language codes. Both methods trim each part and skip blank ones.
 */
package app.util3;

import java.util.LinkedHashMap;
import java.util.Locale;

import analytics.AppContextHolder;
import strings.StringUtils;

// 语言、系统语言帮助类
public final class LocaleUtils {

    static {
        new LinkedHashMap<>();
    }

    public static String getLanguageScript() {
        // 语言：zh,en 脚本：Hans,Hant,Latn
        Locale locale = AppContextHolder.appContext.getResources().getConfiguration().locale;
        String language = locale.getLanguage();
        if (language == null) language = "";
        else language = language.trim();

        String script = locale.getScript();
        if (script == null) script = "";
        else script = script.trim();


        StringBuilder builder = new StringBuilder();
        // The hyphen is appended together with the language, so a missing script leaves it at the
        // end: zh with Hans gives "zh-Hans", while en with no script gives "en-".
        if (!StringUtils.isBlank(language)) {
            builder.append(language);
            builder.append('-');
        }
        if (!StringUtils.isBlank(script)) {
            builder.append(script);
        }
        return builder.toString();
    }


    // 获取当前安卓系统的语言
    // 这些标准代表使用者的国家地区、使用的语言、以及所选择的文字。
    public static String getLocaleTag() {

        Locale locale = AppContextHolder.appContext.getResources().getConfiguration().locale;

        // 语言、国家、脚本
        String language = locale.getLanguage();
        if (language == null) language = "";
        else language = language.trim();

        // 脚本：[Hant,Hans,Latn]
        String script = locale.getScript();
        if (script == null) script = "";
        else script = script.trim();


        // 国家：[TW,CN,US...]
        String country = locale.getCountry();
        if (country == null) country = "";
        else country = country.trim();



        // 统一语言代码
        if (language.contains("iw")) language = "he"; // Hebrew
        if (language.contains("ji")) language = "yi"; // yiddish
        if (language.contains("in")) language = "id"; // indonesian


        // 构建
        StringBuilder builder = new StringBuilder();
        // Each present part is followed by a hyphen before the country: zh, Hant and TW give
        // "zh-Hant-TW", and en with no script and US gives "en-US".
        if (!StringUtils.isBlank(language)) {builder.append(language);builder.append('-');}
        if (!StringUtils.isBlank(script)) {builder.append(script);builder.append('-');}
        // For "mai" the country is dropped, so the tag keeps its trailing hyphen, as in
        // "mai-Deva-".
        if (!"mai".equals(language) && !StringUtils.isBlank(country)) builder.append(country);

        Logger2.logDebug(builder.toString());
        return builder.toString(); // mai 不拼接国家
    }


}
