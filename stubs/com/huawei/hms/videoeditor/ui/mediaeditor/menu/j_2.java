// Stand-in for the video-editing UI kit's editor menu (com.huawei.hms.videoeditor.ui.mediaeditor.menu.j_2, not served by any registry): the kit is not rebuilt; only the members the app calls.
// b_2.a: the menu shown; g() goes back to its first level. a: the screen the menu is on; j_2.a: a task
// of the menu, bound to its menu (this$0).
package com.huawei.hms.videoeditor.ui.mediaeditor.menu;

public class j_2 {
    public androidx.fragment.app.FragmentActivity a;

    public static class a {
        public final j_2 this$0;

        public a(j_2 menu) {
            this$0 = menu;
        }
    }

    public static class b_2 {
        public static final b_2 a = new b_2();

        public void g() {
            
        }

        /** The menu level shown last (-1: none). */
        public int shownLevel = -1;

        public void d(int level) {
            shownLevel = level;
        }
    }
}
