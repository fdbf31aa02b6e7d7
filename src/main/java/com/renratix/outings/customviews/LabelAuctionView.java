/*
 * Builds two text views in code inside a vertical, horizontally centered layout: a bold 18sp top
 * line and a 12sp bottom line, added in that order. Callers set each line's text and colour
 * separately.
 */
package com.renratix.outings.customviews;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A value over its label, e.g. "$120" over "Current bid", each line in its own colour (colours
 * as "#RRGGBB").
 */
public class LabelAuctionView extends LinearLayout {

    private final TextView top;
    private final TextView bottom;

    public LabelAuctionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        top = new TextView(context);
        // setTextSize with one argument takes sp, so the lines scale with the user's font size.
        top.setTextSize(18);
        top.setTypeface(Typeface.DEFAULT_BOLD);
        bottom = new TextView(context);
        bottom.setTextSize(12);
        addView(top);
        addView(bottom);
    }

    public void setTexttop(String text) {
        top.setText(text);
    }

    public void setTextTopColor(String color) {
        // parseColor accepts "#RRGGBB" or "#AARRGGBB" and throws IllegalArgumentException on any
        // other form.
        top.setTextColor(Color.parseColor(color));
    }

    public void setTextBottom(String text) {
        bottom.setText(text);
    }

    public void setTextBottomColor(String color) {
        // Same parsing rules as the top colour.
        bottom.setTextColor(Color.parseColor(color));
    }
}
