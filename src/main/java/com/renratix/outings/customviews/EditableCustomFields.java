/*
 * A label above a text field, inflated into this LinearLayout. Its label, starting value, hint,
 * background, IME options, input type and enabled flag come from the LabelEditText attributes. The
 * stored fields are what updateView writes to the two children, and every setter changes a field
 * and then calls updateView. Listeners go straight to the inner EditText, and getValue reads its
 * live text.
 */
package com.renratix.outings.customviews;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renratix.outings.R;

public class EditableCustomFields extends LinearLayout {

    GoClubTextView nameTextView;

    EditText valueEditView;

    private String label;
    private String value;
    private String hint;

    private int imeOptions = EditorInfo.IME_ACTION_NONE;

    private int inputType = InputType.TYPE_CLASS_TEXT;

    private Drawable background;

    private boolean enabled = true;

    public EditableCustomFields(Context context) {
        super(context);
        initView(context, null, 0, 0);
    }

    public EditableCustomFields(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs, 0, 0);
    }

    public EditableCustomFields(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr, 0);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public EditableCustomFields(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context, attrs, defStyleAttr, defStyleRes);
    }

    private void initView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // In the layout editor this returns before inflating, leaving nameTextView and
        // valueEditView null there.
        if (isInEditMode()) {
            return;
        }
        LayoutInflater.from(context).inflate(R.layout.editable_custom_field_layout, this, true);
        // The layout's nameLable view must be a GoClubTextView, or this cast throws
        // ClassCastException.
        nameTextView = (GoClubTextView) findViewById(R.id.nameLable);
        valueEditView = (EditText) findViewById(R.id.valueLable);

        // The numeric indices passed to the getters below must match positions in
        // R.styleable.LabelEditText.
        final TypedArray styledAttributes = context.obtainStyledAttributes(attrs, R.styleable.LabelEditText, defStyleAttr, defStyleRes);

        label = styledAttributes.getString(5);
        value = styledAttributes.getString(6);
        hint = styledAttributes.getString(4);

        background = styledAttributes.getDrawable(2);

        imeOptions = styledAttributes.getInt(1, EditorInfo.IME_ACTION_NONE);

        inputType = styledAttributes.getInt(0, InputType.TYPE_CLASS_TEXT);

        enabled = styledAttributes.getBoolean(3, true);

        styledAttributes.recycle();

        updateView();
    }

    public String getLabel() {
        return label;
    }

    /**
     * The call to updateView also re-applies the stored value when it is non-null. That replaces
     * any text typed since then and fires any registered TextWatcher.
     */
    public void setLabel(String label) {
        this.label = label;
        updateView();
    }

    public void addTextChangedListener(TextWatcher watcher) {
        valueEditView.addTextChangedListener(watcher);
    }

    public void setOnEditorActionListener(TextView.OnEditorActionListener onEditorActionListener) {
        valueEditView.setOnEditorActionListener(onEditorActionListener);
    }

    /**
     * updateView runs afterwards and re-applies the stored label and value, which are updated
     * here to the text just set.
     */
    public void setText(String text, String editText) {
        this.label = text;
        this.value = editText;
        nameTextView.setText(text);
        valueEditView.setText(editText);
        updateView();
    }

    private void updateView() {
        if (label != null) {
            nameTextView.setText(label);
        }

        // The enabled attribute also controls the label: false hides it completely (GONE) and
        // disables editing below.
        nameTextView.setVisibility(enabled ? VISIBLE : GONE);

        // A null value leaves the field's current text alone. A non-null value overwrites it on
        // every update.
        if (value != null) {
            valueEditView.setText(value);
        }

        if (hint != null) {
            valueEditView.setHint(hint);
        }

        if (background != null) {
            valueEditView.setBackground(background);
        }

        valueEditView.setEnabled(enabled);

        // Re-applied on every update; addDoneBtnToKeyboard stores IME_ACTION_DONE here so it is
        // kept on the next setLabel or setText.
        valueEditView.setImeOptions(imeOptions);

        valueEditView.setInputType(inputType);

        valueEditView.invalidate();
    }

    /**
     * Reads the live text, because typing does not update the value field.
     */
    public String getValue()
    {
        return valueEditView.getText().toString();
    }

    /**
     * Storing DONE in imeOptions replaces any IME option that came from the attributes.
     */
    public void addDoneBtnToKeyboard()
    {
        imeOptions = EditorInfo.IME_ACTION_DONE;
        valueEditView.setImeOptions(EditorInfo.IME_ACTION_DONE);
    }
}
