// Stand-in for the video-editor SDK's effect class (com.huawei.hms.videoeditor.sdk.effect.HVEEffect): its creation options a_2 (name a, id b, path c).
package com.huawei.hms.videoeditor.sdk.effect;

public class HVEEffect {
    public static class a_2 {
        public String a;
        public String b;
        public String c;

        public a_2(String name, String id, String path) {
            this.a = name;
            this.b = id;
            this.c = path;
        }
    }
}
