// Stands in for the service framework's descriptor of the image-edit dynamic module: its presence on
// the class path makes the module load locally (ImageEditCreator).
package com.huawei.hms.feature.dynamic.descriptors.huawei_module_mlkit_imageedit;

public final class ModuleDescriptor {
    public static final int MODULE_VERSION = 1;
}
