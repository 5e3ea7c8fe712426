/*
 * Builds the app's identity from the package manager. create fills in the package name and the app
 * id from the application's meta-data, then hashes the first signing certificate into a
 * colon-separated fingerprint. Every field starts as an empty string, so a null context or a
 * failed lookup leaves blanks, not nulls.
 */
package app.auth;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Bundle;

import java.security.MessageDigest;

/**
 * Who the app is to the cloud service: package name, app id (manifest meta-data
 * "com.huawei.hms.client.appid") and the SHA-256 fingerprint of its signing certificate.
 */
public final class AppIdentity {
    public String packageName = "";
    public String appId = "";
    public String certFingerprint = "";

    public static AppIdentity create(Context context) {
        AppIdentity identity = new AppIdentity();
        if (context == null) {
            return identity;
        }
        identity.packageName = context.getPackageName();
        PackageManager pm = context.getPackageManager();
        try {
            ApplicationInfo info = pm.getApplicationInfo(identity.packageName, PackageManager.GET_META_DATA);
            Bundle meta = info.metaData;
            Object appId = meta == null ? null : meta.get("com.huawei.hms.client.appid");
            // String.valueOf also accepts a meta-data value stored as a number; a value like
            // "appid=12345" becomes "12345".
            identity.appId = appId == null ? "" : String.valueOf(appId).replace("appid=", "");
            PackageInfo pkg = pm.getPackageInfo(identity.packageName, PackageManager.GET_SIGNATURES);
            Signature[] signatures = pkg.signatures;
            // Only the first signature is hashed; if there are none, the fingerprint stays empty.
            if (signatures != null && signatures.length > 0) {
                byte[] digest = MessageDigest.getInstance("SHA-256").digest(signatures[0].toByteArray());
                StringBuilder sb = new StringBuilder();
                for (byte b : digest) {
                    if (sb.length() > 0) {
                        sb.append(':');
                    }
                    // Each byte becomes two uppercase hex digits joined by colons, so the 32-byte
                    // digest yields 95 characters.
                    sb.append(String.format("%02X", b));
                }
                identity.certFingerprint = sb.toString();
            }
        } catch (Exception ignored) {
            // unknown package or no digest: the identity keeps what it has
        }
        return identity;
    }
}
