// Stands in for the service framework's descriptor of the interactive-segmentation dynamic module:
// its presence on the class path makes the module load locally (SegmentCreator).
package com.huawei.hms.feature.dynamic.descriptors.huawei_module_videoeditor_interactiveseg;

public final class ModuleDescriptor {
    public static final int MODULE_VERSION = 1;
}
