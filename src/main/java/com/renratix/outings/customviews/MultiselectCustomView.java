/*
 * Puts a title above a MultiSelectionSpinner and adds an optional required check on its selection.
 * Constructors run initView, which inflates the layout, caches both views and reads LabelEditText
 * attributes into fields. initView does not apply the label, so it appears only once updateView
 * runs, either through setTitle or a direct call. Items go in as a list of strings and come back
 * as one string from the spinner, and isRequired checks that string against the required flag.
 */
package com.renratix.outings.customviews;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renratix.outings.R;

import java.util.ArrayList;

public class MultiselectCustomView extends LinearLayout{


    TextView nameTextView;
    MultiSelectionSpinner multiSelectionSpinner;
    private String label;
    private String value;
    private String hint;
    private Drawable background;
    private int imeOptions = EditorInfo.IME_ACTION_NONE;
    private int inputType = EditorInfo.TYPE_CLASS_TEXT;
    private boolean enabled = true;
    /**
     * While false, the default, isRequired always returns true.
     */
    private boolean isRequired =false;

    /**
     * Returns at once in the layout editor preview, leaving nameTextView and multiSelectionSpinner
     * null.
     */
    private void initView(Context context, AttributeSet attrs, int defStyleAttr,
                          int defStyleRes) {
        if (isInEditMode()) {
            return;
        }
        LayoutInflater.from(context).inflate(R.layout.multiselect_custom_layout, this, true);

        nameTextView = (TextView) findViewById(R.id.nameLable);
        multiSelectionSpinner = (MultiSelectionSpinner) findViewById(R.id.multiSelect);

        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.LabelEditText, defStyleAttr, defStyleRes);

        // styleable indices of LabelEditText: 0 = inputType, 1 = imeOptions, 2 = background,
        // 3 = enabled, 4 = hint, 5 = label, 6 = value
        label = attributes.getString(5);
        value = attributes.getString(6);
        hint = attributes.getString(4);
        background = attributes.getDrawable(2);
        imeOptions = attributes.getInt(1, EditorInfo.IME_ACTION_NONE);
        inputType = attributes.getInt(0, EditorInfo.TYPE_CLASS_TEXT);
        enabled = attributes.getBoolean(3, true);
        // The fields hold the attribute values after recycling. Only label and enabled are used
        // later, by updateView.
        attributes.recycle();

    }

    public MultiselectCustomView(Context context) {
        super(context);
        initView(context, null, 0, 0);
    }

    public MultiselectCustomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs, 0, 0);
    }

    public MultiselectCustomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr, 0);
    }

    @TargetApi(21)
    public MultiselectCustomView(Context context, AttributeSet attrs, int defStyleAttr,
                                 int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context, attrs, defStyleAttr, defStyleRes);
    }

    public String getLabel() {
        return label;
    }

    /**
     * Stores the title as the label and shows it at once.
     */
    public void setTitle(String title) {
        this.label = title;
        updateView();
    }

    /**
     * Public so callers can show the XML label without calling setTitle. A null label keeps the
     * layout's text, and a false enabled hides the title with GONE.
     */
    public void updateView(){
        if (label != null) {
            nameTextView.setText(label);
        }
        nameTextView.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    /**
     * Passes the list straight to the spinner's setItems.
     */
    public void setAdapter(ArrayList<String> items){
        multiSelectionSpinner.setItems(items);
    }

    /**
     * The result's format is decided by MultiSelectionSpinner.getSelectedItemsAsString.
     */
    public String getSelectedItems(){
        return multiSelectionSpinner.getSelectedItemsAsString();
    }

    /**
     * Gives the result of the check, not the flag. When required, an empty selection string gives
     * false and any non-empty one gives true. When not required, the result is always true.
     */
    public boolean isRequired() {
        if(isRequired)
            return (multiSelectionSpinner.getSelectedItemsAsString().length() > 0);
        else
            return true;
    }

    /**
     * Only records the flag. The selection is checked later, at each isRequired call.
     */
    public void setRequired(boolean required) {
        isRequired = required;
    }
}
