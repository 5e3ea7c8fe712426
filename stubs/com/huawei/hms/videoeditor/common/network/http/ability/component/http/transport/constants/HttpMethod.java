// Stands in for the video-editor SDK's HTTP method constants
// (com.huawei.hms.videoeditor.common.network.http.ability.component.http.transport.constants.HttpMethod).
// The executor relies on the order: ordinal 0 is GET, 2 is DELETE.
package com.huawei.hms.videoeditor.common.network.http.ability.component.http.transport.constants;

public enum HttpMethod {
    GET, POST, DELETE
}
