package androidx.lifecycle.ktx;

public final class R {
    private R() {
    }

    public static final class id {
        public static int view_tree_lifecycle_owner = 2131363241;

        private id() {
        }
    }
}
