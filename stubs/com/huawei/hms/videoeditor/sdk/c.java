// Stand-in for a video-editor SDK engine class (com.huawei.hms.videoeditor.sdk.c, not served by any
// registry) whose c() the SDK runs on a pooled thread (s0_2's case 4). Nothing in the tree makes one and
// the engine is not rebuilt, so c() has no work.
package com.huawei.hms.videoeditor.sdk;

public class c {
    public void c() {
    }
}
