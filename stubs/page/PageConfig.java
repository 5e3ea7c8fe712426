/*
 * Stand-in for the ahzy base library's list page config (reached as page.PageConfig): the layout a
 * list page inflates.
 */
package page;

public final class PageConfig {
    public static final class Options {
        private int layoutId;

        public int getLayoutId() {
            return layoutId;
        }

        public void setLayoutId(int layoutId) {
            this.layoutId = layoutId;
        }
    }
}
