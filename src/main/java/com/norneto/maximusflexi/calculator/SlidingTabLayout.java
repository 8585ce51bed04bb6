package com.norneto.maximusflexi.calculator;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

/**
 * Horizontally scrolling tab strip of the activity_bottom_navigation layout (id tab_layout). No
 * code fills it with tabs, so it only provides the view itself: no scroll bar, and its content
 * stretched to the full width.
 */
public class SlidingTabLayout extends HorizontalScrollView {

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
    }
}
