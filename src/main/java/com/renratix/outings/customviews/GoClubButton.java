/*
 * A Button whose text color and background ViewUtils picks from an integer type read from the
 * GoClubButton styleable. enableButton re-applies the look for the stored type. disableButton uses
 * the look for type 20 instead and leaves the stored type unchanged, so a later enableButton
 * restores the original look.
 */
package com.renratix.outings.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.Button;

import com.renratix.outings.R;
import com.renratix.outings.support.ViewUtils;

public class GoClubButton extends Button {

    private RuntimeException mException;
    private int type;
    public GoClubButton(Context context) {
        super(context);
        initView(context, null, 0, 0);
    }

    public GoClubButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs, 0, 0);
    }

    public GoClubButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr, 0);
    }

    public GoClubButton(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context, attrs, defStyleAttr, defStyleRes);
    }

    private void initView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        if (isInEditMode()) {
            return;
        }
        // Going through the theme lets a style or theme default supply the type when the layout
        // does not.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.GoClubButton, defStyleAttr, defStyleRes);

        try {
            type = typedArray.getInt(0, -1);
            // When the attribute is absent, the exception is only stored, not thrown. Construction
            // then succeeds and the button keeps its default colors.
            if (type == -1)
                mException = new IllegalArgumentException(": The content attribute is required and must refer to a valid image.");
            else {
                setTextColor(ViewUtils.getGoClubButtonTextColor(context ,type));
                setBackground(ViewUtils.getGoClubButtonBackground(context ,type));
            }
        } finally {
            // The finally block recycles the array even if a ViewUtils lookup throws.
            typedArray.recycle();
        }
    }

    public void enableButton(Context context)
    {
        setEnabled(true);
        setTextColor(ViewUtils.getGoClubButtonTextColor(context, type));
        setBackground(ViewUtils.getGoClubButtonBackground(context, type));
    }

    public void disableButton(Context context)
    {
        setEnabled(false);
        // Both lookups use the fixed type 20, not the stored type.
        setTextColor(ViewUtils.getGoClubButtonTextColor(context, 20));
        setBackground(ViewUtils.getGoClubButtonBackground(context, 20));
    }
}
