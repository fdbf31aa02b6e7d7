package com.renratix.outings.customviews;

import android.content.Context;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renratix.outings.R;

/**
 * Label above a text field for a club's "text_input" extra field (LabelEditText's layout), with an
 * opt-in required check.
 */
public class LabelEditExtraInfo extends LinearLayout {

    TextView labelTextView;
    EditText valueEditText;
    private boolean isRequired = false;

    public LabelEditExtraInfo(Context context) {
        super(context);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.view_label_edit_text, this, true);
        labelTextView = (TextView) findViewById(R.id.labelTextView);
        valueEditText = (EditText) findViewById(R.id.valueEditText);
    }

    public void setLabel(String label) {
        labelTextView.setText(label);
    }

    public void setValue(String value) {
        valueEditText.setText(value);
    }

    public Editable getText() {
        return valueEditText.getText();
    }

    public void addDoneBtnToKeyboard() {
        valueEditText.setImeOptions(EditorInfo.IME_ACTION_DONE);
    }

    /**
     * The validity check, as in the other extra-info views: an optional field always passes, a
     * required one only when something is typed.
     */
    public boolean isRequired() {
        return !isRequired || valueEditText.getText().toString().trim().length() > 0;
    }

    public void setRequired(boolean required) {
        isRequired = required;
    }
}
