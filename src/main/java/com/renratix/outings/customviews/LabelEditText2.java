/*
 * LabelEditText on view_label_edit_text2 laid out in a row, with all attribute handling inherited.
 */
package com.renratix.outings.customviews;

import android.content.Context;
import android.util.AttributeSet;

import com.renratix.outings.R;

/**
 * LabelEditText with the label beside the field (view_label_edit_text2).
 */
public class LabelEditText2 extends LabelEditText {

    public LabelEditText2(Context context, AttributeSet attrs) {
        super(context, attrs, R.layout.view_label_edit_text2);
        // Overrides the VERTICAL orientation that the parent constructor set.
        setOrientation(HORIZONTAL);
    }
}
