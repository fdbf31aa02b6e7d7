// Stand-in for futuremind recyclerviewfastscroll (not served here): a strip that scrolls a RecyclerView and shows its section.
package com.futuremind.recyclerviewfastscroll;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for futuremind recyclerviewfastscroll (not served): a vertical strip beside a
 * RecyclerView. Touching or dragging it scrolls the list to the same fraction of its items and
 * shows that item's section title (SectionTitleProvider adapter) in the bubble.
 */
public class FastScroller extends LinearLayout {

    private RecyclerView recyclerView;
    private TextView bubble;

    public FastScroller(Context context) {
        super(context);
    }

    public FastScroller(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    public void setViewProvider(ScrollerViewProvider provider) {
        removeAllViews();
        setOrientation(HORIZONTAL);
        bubble = provider.provideBubbleView(this);
        bubble.setVisibility(View.INVISIBLE);
        addView(bubble);
        addView(provider.provideHandleView(this));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        RecyclerView.Adapter adapter = recyclerView == null ? null : recyclerView.getAdapter();
        if (adapter == null || adapter.getItemCount() == 0) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            bubble.setVisibility(View.INVISIBLE);
            return true;
        }
        float fraction = Math.max(0f, Math.min(1f, event.getY() / Math.max(1, getHeight())));
        int position = Math.min(adapter.getItemCount() - 1, (int) (fraction * adapter.getItemCount()));
        recyclerView.scrollToPosition(position);
        if (adapter instanceof SectionTitleProvider) {
            bubble.setText(((SectionTitleProvider) adapter).getSectionTitle(position));
            bubble.setVisibility(View.VISIBLE);
        }
        return true;
    }
}
