/*
 * Inflates a label above a Spinner. The label comes from the LabelEditText "label" attribute or
 * from setLabel. The selection is read as the toString of the selected item and set by matching
 * text. Every other method forwards to the Spinner.
 */
package com.renratix.outings.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import com.renratix.outings.R;

/**
 * Label above a Spinner (view_label_spinner); the label comes from the LabelEditText "label"
 * attribute or setLabel.
 */
public class LabelSpinner extends LinearLayout {

    TextView labelTextView;
    Spinner valueSpinner;

    public LabelSpinner(Context context) {
        // With null attrs, obtainStyledAttributes returns no values, so the label starts empty.
        this(context, null);
    }

    public LabelSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.view_label_spinner, this, true);
        labelTextView = (TextView) findViewById(R.id.labelTextView);
        valueSpinner = (Spinner) findViewById(R.id.valueSpinner);
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.LabelEditText);
        // Index 5 is "label" in the LabelEditText styleable list that LabelEditText reads.
        labelTextView.setText(attributes.getString(5));
        attributes.recycle();
    }

    public void setLabel(String label) {
        labelTextView.setText(label);
    }

    public void setAdapter(SpinnerAdapter adapter) {
        valueSpinner.setAdapter(adapter);
    }

    public void setOnItemSelectedListener(AdapterView.OnItemSelectedListener listener) {
        valueSpinner.setOnItemSelectedListener(listener);
    }

    public void setSelection(int position) {
        valueSpinner.setSelection(position);
    }

    public String getValueSelected() {
        // With no adapter, an empty adapter or nothing selected, getSelectedItem returns null and
        // this throws NullPointerException.
        return valueSpinner.getSelectedItem().toString();
    }

    /** Selects the first item equal to value, ignoring case; no match leaves the selection. */
    public void setValue(String value) {
        // Scans by each item's toString, ignoring case, e.g. "male" selects an item "Male". An
        // adapter must be set first, and a null value matches nothing.
        for (int i = 0; i < valueSpinner.getAdapter().getCount(); i++) {
            if (valueSpinner.getAdapter().getItem(i).toString().equalsIgnoreCase(value)) {
                valueSpinner.setSelection(i);
                break;
            }
        }
    }
}
