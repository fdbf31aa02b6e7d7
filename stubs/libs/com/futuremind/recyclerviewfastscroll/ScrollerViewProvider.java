// Stand-in for futuremind recyclerviewfastscroll (not served here): makes the fast scroller's handle and bubble.
package com.futuremind.recyclerviewfastscroll;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Stand-in for futuremind recyclerviewfastscroll (not served): makes the FastScroller's handle
 * and the bubble that shows the section title.
 */
public abstract class ScrollerViewProvider {

    public abstract View provideHandleView(ViewGroup container);

    public abstract TextView provideBubbleView(ViewGroup container);
}
