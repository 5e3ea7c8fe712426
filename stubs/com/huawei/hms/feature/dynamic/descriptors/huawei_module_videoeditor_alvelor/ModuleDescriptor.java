// Stands in for the service framework's descriptor of the time-lapse dynamic module: its presence
// on the class path makes the module load locally (AlveLorCreator).
package com.huawei.hms.feature.dynamic.descriptors.huawei_module_videoeditor_alvelor;

public final class ModuleDescriptor {
    public static final int MODULE_VERSION = 1;
}
