/*
 * Holds string resource identifiers for this package: the app name, an HTTP DNS domain and three
 * specific IP entries, all referenced by name.
 */
package com.huawei.hms.videoeditor.ai.sdk.videoselection;

public final class R$string {
    public static final int app_name = 2131886391;
    public static final int networkkit_httpdns_domain = 2131887043;
    public static final int spec_ip_0 = 2131887246;
    public static final int spec_ip_1 = 2131887247;
    public static final int spec_ip_2 = 2131887248;
}
