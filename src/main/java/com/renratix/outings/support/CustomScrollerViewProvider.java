/*
 * Supplies the fast-scroller library with its handle and bubble views, built in code rather than
 * inflated.
 */
package com.renratix.outings.support;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.futuremind.recyclerviewfastscroll.ScrollerViewProvider;

/**
 * The directory lists' fast-scroll look: a thin grey handle and a dark bubble with the
 * letter under the finger.
 */
public class CustomScrollerViewProvider extends ScrollerViewProvider {

    @Override
    public View provideHandleView(ViewGroup container) {
        View handle = new View(container.getContext());
        handle.setBackgroundColor(Color.GRAY);
        // The width 12 is in pixels, not dp, and the height fills the container.
        handle.setLayoutParams(new LinearLayout.LayoutParams(12, ViewGroup.LayoutParams.MATCH_PARENT));
        return handle;
    }

    @Override
    public TextView provideBubbleView(ViewGroup container) {
        TextView bubble = new TextView(container.getContext());
        bubble.setBackgroundColor(Color.DKGRAY);
        bubble.setTextColor(Color.WHITE);
        // setTextSize takes sp, while the 96 by 96 box is in pixels and holds one centred letter.
        bubble.setTextSize(24);
        bubble.setGravity(Gravity.CENTER);
        bubble.setLayoutParams(new LinearLayout.LayoutParams(96, 96));
        return bubble;
    }
}
