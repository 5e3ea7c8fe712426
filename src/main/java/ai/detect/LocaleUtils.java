/*
 * Builds a hyphen-joined language tag from the application's current configuration locale, with
 * language, then script, then country, and logs the result.
 */
package ai.detect;

import app.device.platform.ColorizeRequest;
import com.huawei.hms.videoeditor.ai.HVEAIApplication;
import app.util3.Logger2;
import java.util.LinkedHashMap;
import java.util.Locale;

public final class LocaleUtils {
    static {
        new LinkedHashMap<>();
    }

    /**
     * Get the language tag.
     */
    public static String getLocaleTag() {
        Locale locale = HVEAIApplication.a.getResources().getConfiguration().locale;
        String language = locale.getLanguage();
        // Each part is trimmed and a null part becomes empty, so a missing part is skipped when
        // the tag is built.
        String languageCode = language == null ? "" : language.trim();
        String script = locale.getScript();
        String scriptCode = script == null ? "" : script.trim();
        String country = locale.getCountry();
        String countryCode = country == null ? "" : country.trim();

        // Convert into standard ISO-639 language codes.
        if (languageCode.contains("iw")) {
            languageCode = "he";
        }
        if (languageCode.contains("ji")) {
            languageCode = "yi";
        }
        if (languageCode.contains("in")) {
            languageCode = "id";
        }

        // Language and script each add a trailing hyphen, so "en" with country "US" gives "en-US",
        // "zh" with "Hans" and "CN" gives "zh-Hans-CN", and an empty country leaves "en-".
        StringBuilder localeTag = new StringBuilder();
        if (!ColorizeRequest.isEmpty(languageCode)) {
            localeTag.append(languageCode).append('-');
        }
        if (!ColorizeRequest.isEmpty(scriptCode)) {
            localeTag.append(scriptCode).append('-');
        }
        // For language "mai" the country is never appended, so the tag ends with a hyphen, as in
        // "mai-".
        if (!"mai".equals(languageCode) && !ColorizeRequest.isEmpty(countryCode)) {
            localeTag.append(countryCode);
        }
        Logger2.info(localeTag.toString());
        return localeTag.toString();
    }
}
