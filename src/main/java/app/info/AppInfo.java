/*
 * Holds the app's locale tag and package name, which toString prints as single-quoted fields.
 */
package app.info;

public final class AppInfo extends InfoBase {
    public String i18n;
    public String packageName;

    @Override
    public final String toString() {
        return "AppInfo{" +
                "i18n='" + i18n + '\'' +
                ", packageName='" + packageName + '\'' +
                '}';
    }

}
