package androidx.compose.ui.viewbinding;

public final class R {

    public static final class id_2 {
        private id_2() {
        }

        public static final int binding_reference = 2131362210;
    }

    private R() {
    }
}
