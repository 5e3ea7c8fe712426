/*
 * Works out a chipset-style platform name from system properties, reading the vendor device
 * property first and the board platform only when that is empty. Names in primaryPlatforms are
 * replaced by the first "sm" plus digits found in the lowercased chipset version property, names
 * in secondaryPlatforms become "sm6375", and any other name is returned as read.
 */
package app.device.platform;

import android.text.TextUtils;

import app.imageload.RequestUtils;

import app.editor.util.EditorUtils;

import java.util.ArrayList;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ChipsetDetector {
    private static final Pattern CHIP_NAME_REGEX = Pattern.compile("sm\\d+");

    public static final ArrayList<String> primaryPlatforms = new ArrayList<>();
    public static final ArrayList<String> secondaryPlatforms = new ArrayList<>();

    static {
        primaryPlatforms.add("lahaina");
        primaryPlatforms.add("bengal");
        secondaryPlatforms.add("ruby");
        secondaryPlatforms.add("q7501");
        secondaryPlatforms.add("q7503");
    }

    public static String getPlatformName() {
        String device = EditorUtils.getSystemProperty("ro.product.vendor.device");
        if (TextUtils.isEmpty(device)) {
            device = EditorUtils.getSystemProperty("ro.board.platform");
        }

        // Membership is tested without regard to case, so "Lahaina" matches the primary entry
        // "lahaina".
        if (RequestUtils.containsIgnoreCase(primaryPlatforms, device)) {
            String version = EditorUtils.getSystemProperty("ro.comp.chipset_version");
            if (!TextUtils.isEmpty(version)) {
                // For a version of "SM7325-AB", lowercasing gives "sm7325-ab" and the match is
                // "sm7325"; with no match, the device name read above is kept.
                Matcher matcher = CHIP_NAME_REGEX.matcher(version.toLowerCase(Locale.ENGLISH));
                if (matcher.find()) {
                    device = matcher.group();
                }
            }
        } else if (RequestUtils.containsIgnoreCase(secondaryPlatforms, device)) {
            device = "sm6375";
        }
        return device;
    }
}
