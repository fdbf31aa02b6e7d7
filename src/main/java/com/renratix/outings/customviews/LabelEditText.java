/*
 * Inflates a label-and-field layout into itself, then sets up the EditText from the LabelEditText
 * styleable attributes. The defaults are plain text input, the Next key and enabled. Subclasses
 * use the package-private constructor to pass their own layout, which must hold the labelTextView
 * and valueEditText ids. The remaining methods forward to the EditText.
 */
package com.renratix.outings.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renratix.outings.R;

/**
 * Label above an EditText, set up from the LabelEditText attributes (label, value, hint,
 * background, enabled, inputType, imeOptions).
 */
public class LabelEditText extends LinearLayout {

    TextView labelTextView;
    EditText valueEditText;

    public LabelEditText(Context context, AttributeSet attrs) {
        this(context, attrs, R.layout.view_label_edit_text);
    }

    /**
     * Both public constructors end here; the layout must contain both ids, or the fields below are
     * null.
     */
    LabelEditText(Context context, AttributeSet attrs, int layout) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(layout, this, true);
        labelTextView = (TextView) findViewById(R.id.labelTextView);
        valueEditText = (EditText) findViewById(R.id.valueEditText);

        // styleable indices of LabelEditText: 0 = inputType, 1 = imeOptions, 2 = background,
        // 3 = enabled, 4 = hint, 5 = label, 6 = value
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.LabelEditText);
        // Defaults apply when the attribute is absent: plain text input and the Next action.
        valueEditText.setInputType(attributes.getInt(0, EditorInfo.TYPE_CLASS_TEXT));
        valueEditText.setImeOptions(attributes.getInt(1, EditorInfo.IME_ACTION_NEXT));
        Drawable background = attributes.getDrawable(2);
        // The background is replaced only when the attribute is set; otherwise the theme's field
        // background stays.
        if (background != null) {
            valueEditText.setBackground(background);
        }
        valueEditText.setEnabled(attributes.getBoolean(3, true));
        // A missing hint, label or value attribute reads as null, which leaves that text empty.
        valueEditText.setHint(attributes.getString(4));
        labelTextView.setText(attributes.getString(5));
        valueEditText.setText(attributes.getString(6));
        // recycle comes after the last read; the TypedArray must not be used after it.
        attributes.recycle();
    }

    public String getText() {
        // An empty field gives "".
        return valueEditText.getText().toString();
    }

    public void setText(String text) {
        valueEditText.setText(text);
    }

    public void setHint(String hint) {
        valueEditText.setHint(hint);
    }

    /** Puts the cursor at the end of the given text (the field's text after a reformat). */
    public void setSelection(String text) {
        // Clamped to the field's current length, e.g. text "12345" and a field now holding "1234"
        // put the cursor at 4 instead of throwing IndexOutOfBoundsException.
        valueEditText.setSelection(Math.min(text.length(), valueEditText.length()));
    }

    public void addTextChangedListener(TextWatcher watcher) {
        valueEditText.addTextChangedListener(watcher);
    }

    public void removeTextChangedListener(TextWatcher watcher) {
        valueEditText.removeTextChangedListener(watcher);
    }

    public void setOnEditorActionListener(TextView.OnEditorActionListener listener) {
        valueEditText.setOnEditorActionListener(listener);
    }
}
