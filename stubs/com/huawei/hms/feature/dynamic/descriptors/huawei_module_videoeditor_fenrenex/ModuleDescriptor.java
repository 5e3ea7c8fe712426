// Stands in for the service framework's descriptor of the face-privacy dynamic module: its
// presence on the class path makes the module load locally (FenreNexCreator).
package com.huawei.hms.feature.dynamic.descriptors.huawei_module_videoeditor_fenrenex;

public final class ModuleDescriptor {
    public static final int MODULE_VERSION = 1;
}
