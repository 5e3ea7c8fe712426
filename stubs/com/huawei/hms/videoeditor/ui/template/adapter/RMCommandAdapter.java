// Stand-in for the video-editing UI kit's multi-type list adapter
// (com.huawei.hms.videoeditor.ui.template.adapter.RMCommandAdapter, not served by any registry): the type
// the row click listeners hold.
package com.huawei.hms.videoeditor.ui.template.adapter;

public class RMCommandAdapter {
}
