/*
 * A TextView whose text color ViewUtils picks from the integer type of the GoClubTextView
 * styleable. The color is applied once at construction, through the theme so a style can supply
 * the type. EditableCustomFields inflates one of these as its label.
 */
package com.renratix.outings.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.TextView;

import com.renratix.outings.R;
import com.renratix.outings.support.ViewUtils;

public class GoClubTextView extends TextView {

    private RuntimeException mException;
    private int type;
    public GoClubTextView(Context context) {
        super(context);
        initView(context, null, 0, 0);
    }

    public GoClubTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs, 0, 0);
    }

    public GoClubTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr, 0);
    }

    public GoClubTextView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context, attrs, defStyleAttr, defStyleRes);

    }

    private void initView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        if (isInEditMode()) {
            return;
        }
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.GoClubTextView, defStyleAttr, defStyleRes);

        try {
            type = typedArray.getInt(0, -1);
            // A missing type is only stored, not thrown, so the text keeps the color from XML or
            // the theme.
            if (type == -1)
                mException = new IllegalArgumentException(": The content attribute is required and must refer to a valid image.");
            else {
                setTextColor(ViewUtils.getGoClubTextViewTextColor(context ,type));
            }
        } finally {
            // The finally block recycles the array even if the color lookup throws.
            typedArray.recycle();
        }
    }
}
