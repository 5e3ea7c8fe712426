package androidx.lifecycle.runtime;

public final class R {

    public static final class ViewIds {
        public static final int view_tree_lifecycle_owner;

        static {
            view_tree_lifecycle_owner = 2131364369;
        }

        private ViewIds() {
        }
    }

    private R() {
    }
}
