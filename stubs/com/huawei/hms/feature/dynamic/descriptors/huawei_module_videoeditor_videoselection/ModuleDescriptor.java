// Stands in for the service framework's descriptor of the video-selection (highlights) dynamic module:
// its presence on the class path makes the module load locally (VideoSelectionCreator).
package com.huawei.hms.feature.dynamic.descriptors.huawei_module_videoeditor_videoselection;

public final class ModuleDescriptor {
    public static final int MODULE_VERSION = 1;
}
