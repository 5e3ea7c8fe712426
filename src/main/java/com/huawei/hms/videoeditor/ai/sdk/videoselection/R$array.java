/*
 * Holds an array resource identifier that this package's code can reference by name.
 */
package com.huawei.hms.videoeditor.ai.sdk.videoselection;

public final class R$array {
    public static final int huawei_module_network_services = 2130903043;
}
