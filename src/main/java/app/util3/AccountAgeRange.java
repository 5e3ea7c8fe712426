/*
 * Maps the stored account age-range value to an age limit: the value "2" gives "16", and any other
 * value, a missing key or a failed read gives "18".
 */
package app.util3;

import logutil.LogUtil;

public final class AccountAgeRange {

    public static AccountAgeRange INSTANCE;

    public static String getAgeLimit() {
        PreferenceStore instance = PreferenceStore.getInstance("account_user_age_range");
        String value = "-1";
        try {
            value = instance.preferences.getString("account_user_age_range_value", "-1");
        } catch (Exception e) {
            LogUtil.logMessage("get string value failed, key=", "account_user_age_range_value");
        }
        return value.equals("2") ? "16" : "18";
    }
}
