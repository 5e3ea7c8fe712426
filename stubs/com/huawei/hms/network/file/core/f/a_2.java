// Stands in for the service framework's file manager status holder (com.huawei.hms.network.file.core.task,
// obfuscated f.a): what a request's status changes are told to.
package com.huawei.hms.network.file.core.f;

public interface a_2 {
}
