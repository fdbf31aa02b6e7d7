/*
 * An ImageView tinted with a color that ViewUtils picks from the integer type of the
 * GoClubImageView styleable. The tint is set once at construction as a SRC_ATOP color filter. That
 * filter paints the color over the image while keeping its transparency.
 */
package com.renratix.outings.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.renratix.outings.R;
import com.renratix.outings.support.ViewUtils;

public class GoClubImageView extends ImageView {
    private int type;

    public GoClubImageView(Context context) {
        super(context);
        initView(context, null, 0, 0);
    }

    public GoClubImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs, 0, 0);
    }

    public GoClubImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr, 0);
    }

    public GoClubImageView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context, attrs, defStyleAttr, defStyleRes);
    }

    private void initView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        if (isInEditMode()) {
            return;
        }
        // Going through the theme lets a style or theme default supply the type.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.GoClubImageView, defStyleAttr, defStyleRes);

        try {
            type = typedArray.getInt(0, -1);
            // Unlike the button and text view classes, a missing type throws here, so inflating
            // this view without the attribute fails. The finally block still recycles the array.
            if (type == -1)
                throw new IllegalArgumentException(": The type attribute is required and must refer to a valid image.");
            else {
                setColorFilter(ViewUtils.getGoClubBgColor(context ,type), PorterDuff.Mode.SRC_ATOP);
            }
        } finally {
            typedArray.recycle();
        }
    }
}
