/*
 * Text view that paints its glyphs with a diagonal two-colour linear gradient instead of a flat
 * text colour. Every constructor calls init after super, so the paint already holds the text and
 * the text size when the gradient is built.
 */
package com.norneto.maximusflexi.Reward;

import android.content.Context;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class GradientTextView extends AppCompatTextView {

    public GradientTextView(Context context) {
        super(context);
        init();
    }

    public GradientTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public GradientTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // The width is measured once, from the text the view holds at construction, so text set
        // later keeps this same gradient span.
        float textWidth = getPaint().measureText(getText().toString());

        // Passing null positions spreads the two colours evenly, and CLAMP repeats the edge
        // colours beyond the end points.
        LinearGradient gradient = new LinearGradient(
                0,
                0,
                textWidth,
                getTextSize(),
                new int[]{
                        Color.parseColor("#252D60"),
                        Color.parseColor("#F40000")
                },
                null,
                Shader.TileMode.CLAMP
        );

        getPaint().setShader(gradient);
    }
}
