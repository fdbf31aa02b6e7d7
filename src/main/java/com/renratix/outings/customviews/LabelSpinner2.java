/*
 * Combines a label and a Spinner, inflated from one layout, into a single LinearLayout widget.
 * Every constructor calls initView, which inflates the children, reads the label from styled
 * attributes and shows it through updateView; setLabel repeats that last step. Adapter, listener
 * and selection calls go straight to the inner spinner, and setValue picks an item by matching its
 * text. In the layout editor preview initView returns at once, so the child view fields stay null
 * there.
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

public class LabelSpinner2 extends LinearLayout {

    TextView labelTextView;
    Spinner valueSpinner;
    private String label;
    private Drawable background;

    /**
     * Runs once per instance from whichever constructor was used; defStyleAttr and defStyleRes are
     * passed on so theme and style defaults apply to the attributes read here.
     */
    private void initView(Context context, AttributeSet attrs, int defStyleAttr,
                          int defStyleRes) {
        if (isInEditMode()) {
            return;
        }
        // Attaching to this view puts the inflated children under it, which lets the findViewById
        // calls below find them.
        LayoutInflater.from(context).inflate(R.layout.view_label_spinner_2, this, true);

        labelTextView = (TextView) findViewById(R.id.labelTextView);
        valueSpinner = (Spinner) findViewById(R.id.valueSpinner);

        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.LabelEditText, defStyleAttr, defStyleRes);

        // styleable indices of LabelEditText: 5 = label, 2 = background
        label = attributes.getString(5);
        background = attributes.getDrawable(2);
        // Both values are copied into fields before the TypedArray is recycled, so nothing reads
        // it afterwards.
        attributes.recycle();

        updateView();
    }

    public LabelSpinner2(Context context) {
        super(context);
        initView(context, null, 0, 0);
    }

    public LabelSpinner2(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs, 0, 0);
    }

    public LabelSpinner2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr, 0);
    }

    @TargetApi(21)
    public LabelSpinner2(Context context, AttributeSet attrs, int defStyleAttr,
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
     * Only replaces the label text when a label is set, so with no label attribute the text from
     * the inflated layout stays.
     */
    private void updateView() {
        if (label != null) {
            labelTextView.setText(label);
        }
    }

    /**
     * The text comes from the selected item's toString, so it depends on what objects the adapter
     * holds.
     */
    public String getValueSelected(){
        return valueSpinner.getSelectedItem().toString();
    }

    /**
     * Scans adapter positions from 0 and selects the first item whose text equals value, ignoring
     * case: with items "Yes", "No" and value "no", position 1 is selected. With no match the
     * selection is left unchanged. Each item is cast to String, so the adapter has to hold
     * strings.
     */
    public void setValue(String value){
        for (int i = 0; i < valueSpinner.getAdapter().getCount(); i++)  {
            if(((String) valueSpinner.getAdapter().getItem(i)).equalsIgnoreCase(value)){
                valueSpinner.setSelection(i);
                break;
            }
        }
    }
}
