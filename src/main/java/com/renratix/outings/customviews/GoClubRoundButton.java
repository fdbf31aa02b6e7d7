/*
 * A Button like GoClubButton that reads the same type attribute but asks ViewUtils for the rounded
 * background. Text color and background are set once at construction. There is no enable or
 * disable pair, and setTitleTextColor lets callers override the text color afterwards.
 */
package com.renratix.outings.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.Button;

import com.renratix.outings.R;
import com.renratix.outings.support.ViewUtils;

public class GoClubRoundButton extends Button {

    private RuntimeException mException;
    private int type;
    public GoClubRoundButton(Context context) {
        super(context);
        initView(context, null, 0, 0);
    }

    public GoClubRoundButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs, 0, 0);
    }

    public GoClubRoundButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr, 0);
    }

    public GoClubRoundButton(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context, attrs, defStyleAttr, defStyleRes);
    }

    private void initView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        if (isInEditMode()) {
            return;
        }
        // Uses the GoClubButton styleable, so both button classes accept the same type attribute.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.GoClubButton, defStyleAttr, defStyleRes);

        try {
            type = typedArray.getInt(0, -1);
            // A missing type is only stored, not thrown, so the button keeps its default look.
            if (type == -1)
                mException = new IllegalArgumentException(": The content attribute is required and must refer to a valid image.");
            else {
                setTextColor(ViewUtils.getGoClubButtonTextColor(context ,type));
                setBackground(ViewUtils.getGoClubButtonBackgroundRounded(context, type));
            }
        } finally {
            typedArray.recycle();
        }
    }

    /**
     * Takes a packed color value, not a color resource id.
     */
    public void setTitleTextColor(int color)
    {
        setTextColor(color);
    }
}
