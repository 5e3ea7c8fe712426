// Stand-in for the video-editing UI kit's template player (com.huawei.hms.videoeditor.ui.template.view.exoplayer.c,
// not served by any registry): only its listener type, whose method no caller tells.
package com.huawei.hms.videoeditor.ui.template.view.exoplayer;

public class c {
    public interface b_2 {
    }
}
