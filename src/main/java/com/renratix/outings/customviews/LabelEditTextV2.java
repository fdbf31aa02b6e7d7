/*
 * LabelEditText on its own layout, with the label text coloured by the first colour in the club
 * settings from Utils.
 */
package com.renratix.outings.customviews;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import com.renratix.outings.R;
import com.renratix.outings.support.Utils;

/**
 * LabelEditText whose label takes the club's first colour, as LabelTextViewV2 does.
 */
public class LabelEditTextV2 extends LabelEditText {

    public LabelEditTextV2(Context context, AttributeSet attrs) {
        super(context, attrs, R.layout.view_label_edit_text_v2);
        // Skipped in the layout editor preview, so the preview never calls Utils.getSettings.
        if (!isInEditMode()) {
            // parseColor throws IllegalArgumentException if the colour is not in "#RRGGBB" or
            // "#AARRGGBB" form.
            labelTextView.setTextColor(Color.parseColor(Utils.getSettings(context).getColors().getAColor1()));
        }
    }

    public void setEnableOrDisable(boolean enableOrDisable) {
        // Only the field changes state; the label stays as it is.
        valueEditText.setEnabled(enableOrDisable);
    }
}
