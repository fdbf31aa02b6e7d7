package com.renratix.outings.customviews;

import android.content.Context;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

import com.renratix.outings.support.ViewUtils;

/**
 * A flat button of the scoring screen's bottom bar, its text in the club's colour.
 */
public class IconButton extends AppCompatButton {

    public IconButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode()) {
            setTextColor(ViewUtils.getGoClubTextViewTextColor(context, 1));
        }
    }
}
