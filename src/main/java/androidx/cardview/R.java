package androidx.cardview;

public final class R {
    private R() {
    }

    public static final class attr {
        public static int cardBackgroundColor = 2130968720;
        public static int cardCornerRadius = 2130968721;
        public static int cardElevation = 2130968722;
        public static int cardMaxElevation = 2130968724;
        public static int cardPreventCornerOverlap = 2130968725;
        public static int cardUseCompatPadding = 2130968726;
        public static int cardViewStyle = 2130968727;
        public static int contentPadding = 2130968863;
        public static int contentPaddingBottom = 2130968864;
        public static int contentPaddingLeft = 2130968866;
        public static int contentPaddingRight = 2130968867;
        public static int contentPaddingTop = 2130968869;

        private attr() {
        }
    }

    public static final class color {
        public static int cardview_dark_background = 2131099696;
        public static int cardview_light_background = 2131099697;
        public static int cardview_shadow_end_color = 2131099698;
        public static int cardview_shadow_start_color = 2131099699;

        private color() {
        }
    }

    public static final class dimen {
        public static int cardview_compat_inset_shadow = 2131165268;
        public static int cardview_default_elevation = 2131165269;
        public static int cardview_default_radius = 2131165270;

        private dimen() {
        }
    }

    public static final class style {
        public static int Base_CardView = 2131951638;
        public static int CardView = 2131951894;
        public static int CardView_Dark = 2131951896;
        public static int CardView_Light = 2131951897;

        private style() {
        }
    }

    public static final class styleable {
        public static int[] CardView = {16843071, 16843072, 2130968720, 2130968721, 2130968722, 2130968724, 2130968725, 2130968726, 2130968863, 2130968864, 2130968866, 2130968867, 2130968869};
        public static int CardView_android_minHeight = 1;
        public static int CardView_android_minWidth = 0;
        public static int CardView_cardBackgroundColor = 2;
        public static int CardView_cardCornerRadius = 3;
        public static int CardView_cardElevation = 4;
        public static int CardView_cardMaxElevation = 5;
        public static int CardView_cardPreventCornerOverlap = 6;
        public static int CardView_cardUseCompatPadding = 7;
        public static int CardView_contentPadding = 8;
        public static int CardView_contentPaddingBottom = 9;
        public static int CardView_contentPaddingLeft = 10;
        public static int CardView_contentPaddingRight = 11;
        public static int CardView_contentPaddingTop = 12;

        private styleable() {
        }
    }
}
