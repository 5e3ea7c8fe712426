/*
 * Checks the small formatting helpers under a zh-Hant-TW configuration and the UTC time zone.
 * These are the cached date formatters, the version code, version ordering, the locale tags,
 * decimal arithmetic and numeric string comparison. The locale helpers read the qualifier set on
 * the class.
 */
package app.util3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "b+zh+Hant+TW")
public class FormatHelpersTest {

    @Test
    public void dateVersionLocaleAndDecimalHelpers() {
        // The default time zone is process-wide, so it is fixed to UTC to make the formatted hours
        // predictable.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        Date date = new Date(1781611200000L);
        assertEquals("20260616120000", DateFormatUtils.getFormatter("yyyyMMddHHmmss", Locale.US).format(date));
        // The cached formatter of a locale takes the new pattern.
        assertEquals("2026-06-16 12:00:00", DateFormatUtils.getFormatter(null, Locale.US).format(date));

        assertEquals(1, VersionCodeUtils.getVersionCode());
        // Versions order by the number before their first dot once the separator is removed.
        java.util.List<String> versions = new java.util.ArrayList<>(java.util.Arrays.asList("10.2", "4.3", "9_1.0"));
        versions.sort(new VersionComparator("_"));
        // With "_" removed, "9_1.0" becomes "91.0", giving 91; the keys 4, 10 and 91 produce this
        // order.
        assertEquals(java.util.Arrays.asList("4.3", "10.2", "9_1.0"), versions);

        // The language and script come from the b+zh+Hant+TW qualifier, and the full tag adds the
        // region.
        assertEquals("zh-Hant", LocaleUtils.getLanguageScript());
        assertEquals("zh-Hant-TW", LocaleUtils.getLocaleTag());

        // One third cut to scale 2 gives 0.33.
        assertEquals(0.33f, DecimalMath.divideFloatScaled(1f, 3f, 2), 0f);
        // Division by zero does not throw; it gives the dividend back, 7.
        assertEquals(7f, DecimalMath.divideFloat(7f, 0f), 0f);
        // The product is exactly 0.3, where plain double arithmetic gives 0.30000000000000004.
        assertEquals(0.3, DecimalMath.multiplyDouble(0.1, 3), 0);
        // The half at the third decimal rounds up, so 1.235 becomes 1.24.
        assertEquals(1.24, DecimalMath.round(1.235, 2), 0);
        // A negative scale is rejected with IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> DecimalMath.divideFloatScaled(1f, 3f, -1));
    }

    @Test
    public void numericStringsCompareByValue() {
        NumericStringComparator comparator = new NumericStringComparator();
        assertEquals(0, comparator.compare("42", "42"));
        // Comparison is by value, so "9" comes before "10", which plain string comparison would
        // reverse.
        assertEquals(-1, comparator.compare("9", "10"));
        assertEquals(1, comparator.compare("10", "9"));
    }
}
