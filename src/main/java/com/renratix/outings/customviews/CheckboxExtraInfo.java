/*
 * A labelled checkbox row, inflated into this LinearLayout, that reads its label, background and
 * IME options from the LabelEditText attributes. Those values are kept in fields, and updateView
 * pushes them onto the title view and the checkbox. setLabel and setValue change the stored values
 * and re-run updateView. The state is read back from the live checkbox, either as "1"/"0" text or
 * through isRequired.
 */
package com.renratix.outings.customviews;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.AppCompatCheckBox;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renratix.outings.R;

public class CheckboxExtraInfo extends LinearLayout {

    TextView labelTextView;

    AppCompatCheckBox checkBox;

    private String label;
    private String hint;

    private int imeOptions = EditorInfo.IME_ACTION_NONE;

    private int inputType = InputType.TYPE_CLASS_TEXT;

    private Drawable background;

    private boolean value;

    private boolean enabled = true;

    private boolean isRequired = false;

    public CheckboxExtraInfo(Context context) {
        super(context);
        initView(context, null, 0, 0);
    }

    public CheckboxExtraInfo(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs, 0, 0);
    }

    public CheckboxExtraInfo(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr, 0);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public CheckboxExtraInfo(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context, attrs, defStyleAttr, defStyleRes);
    }

    private void initView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // In the layout editor this returns before inflating, so labelTextView and checkBox stay
        // null there, and every setter dereferences them.
        if (isInEditMode()) {
            return;
        }
        LayoutInflater.from(context).inflate(R.layout.view_checkbox_extra_info, this, true);
        labelTextView = (TextView) findViewById(R.id.titleTextView);
        checkBox = (AppCompatCheckBox) findViewById(R.id.checkBox);
        // Right-to-left direction on the checkbox alone draws its box on the right-hand side of
        // its text.
        ViewCompat.setLayoutDirection(checkBox, ViewCompat.LAYOUT_DIRECTION_RTL);

        // The numeric indices passed to the getters below must match positions in
        // R.styleable.LabelEditText.
        final TypedArray styledAttributes = context.obtainStyledAttributes(attrs, R.styleable.LabelEditText, defStyleAttr, defStyleRes);

        label = styledAttributes.getString(5);
        hint = styledAttributes.getString(4);

        background = styledAttributes.getDrawable(2);

        imeOptions = styledAttributes.getInt(1, EditorInfo.IME_ACTION_NONE);

        inputType = styledAttributes.getInt(0, InputType.TYPE_CLASS_TEXT);

        enabled = styledAttributes.getBoolean(3, true);

        // Recycled only after the last get call, since a recycled TypedArray must not be read.
        styledAttributes.recycle();

        updateView();
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
        labelTextView.setText(label);
        updateView();
    }

    public void setValue(boolean value)
    {
        this.value = value;
        updateView();
    }

    /**
     * Pushes the label, then the stored value, background and IME options onto the checkbox. A
     * null label leaves the title as it is.
     */
    private void updateView() {
        if (label != null) {
            labelTextView.setText(label);
        }

        // Re-applies the stored value on every update, so calling setLabel after the user has
        // tapped the box restores whatever setValue last stored.
        checkBox.setChecked(value);

        if (background != null) {
            checkBox.setBackground(background);
        }

        checkBox.setImeOptions(imeOptions);
        checkBox.invalidate();
    }

    /**
     * Reads the live checkbox rather than the stored value field, so user taps count: checked
     * gives "1", unchecked gives "0".
     */
    public String getCheckBoxValue()
    {
        if(checkBox.isChecked())
        {
            return "1";
        }
        else
        {
            return "0";
        }
    }

    /**
     * Returns whether the requirement is met rather than whether one is set. If the field is not
     * required the result is true. If it is required, the result follows the checkbox:
     * setRequired(true) with the box unchecked gives false.
     */
    public boolean isRequired()
    {
        if(isRequired)
        {
            return checkBox.isChecked();
        }else{return true;}
    }

    public void setRequired(boolean required) {
        isRequired = required;
    }
}
