// Stands in for the video-editing SDK's effect bean (com.huawei.hms.videoeditor.sdk.bean.b_2, an R8
// name): the effect package it was made from.
package com.huawei.hms.videoeditor.sdk.bean;

import effect.FileSource;

public class b_2 {
    public final FileSource d;

    public b_2(FileSource source) {
        this.d = source;
    }
}
