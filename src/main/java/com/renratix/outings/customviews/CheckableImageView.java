/*
 * An image view that keeps a checked flag and reports it as the standard checked drawable state,
 * so a state-list drawable or tint can change look when the flag flips. setChecked and toggle
 * change the flag and refresh the drawable state. That refresh rebuilds the state array through
 * onCreateDrawableState, and drawableStateChanged then redraws the view.
 */
package com.renratix.outings.customviews;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.widget.Checkable;

public class CheckableImageView extends AppCompatImageView implements Checkable
{
    private boolean mChecked;
    private static final int[] CheckedStateSet =
            {
            android.R.attr.state_checked
    };
    public CheckableImageView(Context context) {
        super(context);
        this.mChecked = false;
    }
    public CheckableImageView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        this.mChecked = false;
    }

    @Override
    public boolean isChecked() {
        return mChecked;
    }

    @Override
    public void setChecked(boolean checked) {
        // Setting the current value again does nothing, so no needless state rebuild or redraw
        // happens.
        if (checked != mChecked) {
            mChecked = checked;
            refreshDrawableState();
        }
    }

    @Override
    public void toggle() {
        setChecked(!mChecked);
    }
    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        // Asks the parent for one extra slot so mergeDrawableStates has room to add state_checked
        // without overflowing the array.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if (isChecked()) {
            mergeDrawableStates(drawableState, CheckedStateSet);
        }
        return drawableState;
    }
    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        invalidate();
    }
}
