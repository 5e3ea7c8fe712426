// Stands in for the service framework's descriptor of the human-tracking dynamic module: its
// presence on the class path makes the module load locally (DaldaViaCreator).
package com.huawei.hms.feature.dynamic.descriptors.huawei_module_videoeditor_daldavia;

public final class ModuleDescriptor {
    public static final int MODULE_VERSION = 1;
}
