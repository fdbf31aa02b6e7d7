/*
 * Shows a label above a Spinner inflated from its own layout and adds an optional required-field
 * check. Each constructor runs initView, which inflates the children, reads the label attribute
 * and writes it to the label view through updateView. Spinner calls pass through to the inner
 * spinner. setRequired only stores a flag, and isRequired checks the current selection against it
 * each time it is called, so the order of selection and check doesn't matter.
 */
package com.renratix.outings.customviews;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import com.renratix.outings.R;

public class LabelSpinnerExtraInfo extends LinearLayout{


    TextView labelTextView;
    Spinner valueSpinner;
    private String label;
    private Drawable background;
    /**
     * False by default, and in that state isRequired reports true whatever is selected.
     */
    private boolean isRequired =false;

    /**
     * Skips all work in the layout editor preview, leaving labelTextView and valueSpinner null
     * there.
     */
    private void initView(Context context, AttributeSet attrs, int defStyleAttr,
                          int defStyleRes) {
        if (isInEditMode()) {
            return;
        }
        LayoutInflater.from(context).inflate(R.layout.view_label_spinner_extra_info, this, true);

        labelTextView = (TextView) findViewById(R.id.labelTextView);
        valueSpinner = (Spinner) findViewById(R.id.valueSpinner);

        // Uses the LabelEditText attribute set, so this view accepts the same XML attributes as
        // that one, though only two are read here.
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.LabelEditText, defStyleAttr, defStyleRes);

        // styleable indices of LabelEditText: 5 = label, 2 = background
        label = attributes.getString(5);
        background = attributes.getDrawable(2);
        attributes.recycle();

        updateView();
    }

    public LabelSpinnerExtraInfo(Context context) {
        super(context);
        initView(context, null, 0, 0);
    }

    public LabelSpinnerExtraInfo(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs, 0, 0);
    }

    public LabelSpinnerExtraInfo(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr, 0);
    }

    @TargetApi(21)
    public LabelSpinnerExtraInfo(Context context, AttributeSet attrs, int defStyleAttr,
                                 int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context, attrs, defStyleAttr, defStyleRes);
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
        updateView();
    }

    public void setAdapter(SpinnerAdapter adapter) {
        valueSpinner.setAdapter(adapter);
    }

    public void setOnItemSelectedListener(AdapterView.OnItemSelectedListener onItemSelectedListener) {
        valueSpinner.setOnItemSelectedListener(onItemSelectedListener);
    }

    public void setSelection(int position) {
        valueSpinner.setSelection(position);
    }

    /**
     * A null label keeps whatever text the inflated layout gave the label view.
     */
    private void updateView() {
        if (label != null) {
            labelTextView.setText(label);
        }
    }

    public String getValueSelected(){
        return valueSpinner.getSelectedItem().toString();
    }

    /**
     * Selects the first adapter item whose text equals value, ignoring case. For example, items
     * "Golf" and "Tennis" with value "TENNIS" select position 1. If nothing matches, the current
     * selection stays. Items are cast to String, so a non-string adapter item fails here.
     */
    public void setValue(String value){
        for (int i = 0; i < valueSpinner.getAdapter().getCount(); i++)  {
            if(((String) valueSpinner.getAdapter().getItem(i)).equalsIgnoreCase(value)){
                valueSpinner.setSelection(i);
                break;
            }
        }
    }

    /**
     * Returns whether the field passes its check, not the flag itself. When required, a selected
     * item whose text is "" gives false and "Golf" gives true. When not required, the result is
     * always true.
     */
    public boolean isRequired() {
        if(isRequired)
            return (valueSpinner.getSelectedItem().toString().length() > 0);
        else
            return true;
    }

    /**
     * Only stores the flag. Nothing is validated until isRequired is called.
     */
    public void setRequired(boolean required) {
        isRequired = required;
    }
}
