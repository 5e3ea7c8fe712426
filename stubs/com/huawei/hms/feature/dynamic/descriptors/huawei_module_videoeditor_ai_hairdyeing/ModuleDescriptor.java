// Stands in for the service framework's descriptor of the hair-dyeing dynamic module: its presence on
// the class path makes the module load locally (PeltaRelCreator).
package com.huawei.hms.feature.dynamic.descriptors.huawei_module_videoeditor_ai_hairdyeing;

public final class ModuleDescriptor {
    public static final int MODULE_VERSION = 1;
}
