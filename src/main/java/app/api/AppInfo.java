package app.api;

import app.model2.RequestAttributes;

/**
 * Sent under "appInfo" in request bodies; packageName is empty when no app context exists.
 */
public final class AppInfo extends RequestAttributes {

    public String i18n;

    public String packageName;

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("AppInfo{i18n='");
        sb.append(this.i18n);
        sb.append('\'');
        sb.append(", packageName='");
        sb.append(this.packageName);
        sb.append('\'');
        sb.append('}');
        return sb.toString();
    }
}
