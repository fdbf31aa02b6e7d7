/*
 * Inflates the shared label-over-value layout into itself and fills it from a ClubExtraInfo: the
 * title goes in the label and the stored value in the text. There is no AttributeSet constructor,
 * so this view is built only in code.
 */
package com.renratix.outings.customviews;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renratix.outings.R;
import com.renratix.outings.objects.ClubExtraInfo;

/**
 * One read-only club custom field of a member: title above value (LabelTextViewV2's layout).
 */
public class LabelCustomFieldsViews extends LinearLayout {

    TextView labelTextView;
    TextView valueTextView;

    public LabelCustomFieldsViews(Context context) {
        super(context);
        setOrientation(VERTICAL);
        // attachToRoot true makes the inflated views children of this layout, so the findViewById
        // calls below find them.
        LayoutInflater.from(context).inflate(R.layout.view_label_text_view_v2, this, true);
        labelTextView = (TextView) findViewById(R.id.labelTextView);
        valueTextView = (TextView) findViewById(R.id.valueTextView);
    }

    public void updateView(ClubExtraInfo extraInfo) {
        labelTextView.setText(extraInfo.getTitle());
        // The value comes from getExtraFieldValue, not from any input.
        valueTextView.setText(extraInfo.getExtraFieldValue());
    }
}
