/*
 * Holds the app name string resource identifier for this package's code.
 */
package com.huawei.hms.videoeditor.ai.sdk.interactiveseg;

public final class R$string {
    public static final int app_name = 2131886391;
}
