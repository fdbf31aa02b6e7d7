/*
 * Displays a label next to a value TextView, both configured from XML attributes of the
 * LabelEditText set. Each constructor runs initView, which reads seven attributes into fields and
 * then has updateView apply them all to the two children at once. setLabel reruns that whole pass,
 * while getText, setText and the listener methods act directly on the value view. The enabled
 * attribute drives two things: it enables the value view and decides whether the label is shown.
 */
package com.renratix.outings.customviews;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renratix.outings.R;

public class LabelTextView extends LinearLayout {

    TextView labelTextView;
    TextView valueTextView;
    private String label;
    private String value;
    private String hint;
    private Drawable background;
    /**
     * The initializers here and on the next two lines only matter in the layout editor preview.
     * Otherwise initView overwrites them, falling back to the same values when an attribute is
     * absent.
     */
    private int imeOptions = EditorInfo.IME_ACTION_NONE;
    private int inputType = EditorInfo.TYPE_CLASS_TEXT;
    private boolean enabled = true;

    /**
     * Returns early in the layout editor preview, so the child views and the attribute fields are
     * never set there.
     */
    private void initView(Context context, AttributeSet attrs, int defStyleAttr,
                          int defStyleRes) {
        if (isInEditMode()) {
            return;
        }
        LayoutInflater.from(context).inflate(R.layout.view_label_text_view, this, true);

        labelTextView = (TextView) findViewById(R.id.labelTextView);
        valueTextView = (TextView) findViewById(R.id.valueTextView);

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
        // Every attribute is copied into a field before the array is recycled, so updateView
        // relies only on the fields.
        attributes.recycle();

        updateView();
    }

    public LabelTextView(Context context) {
        super(context);
        initView(context, null, 0, 0);
    }

    public LabelTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs, 0, 0);
    }

    public LabelTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr, 0);
    }

    @TargetApi(21)
    public LabelTextView(Context context, AttributeSet attrs, int defStyleAttr,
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

    /**
     * The watcher sees every change to the value text, including those made by setText and
     * updateView.
     */
    public void addTextChangedListener(TextWatcher textWatcher) {
        valueTextView.addTextChangedListener(textWatcher);
    }

    public void setOnEditorActionListener(TextView.OnEditorActionListener onEditorActionListener) {
        valueTextView.setOnEditorActionListener(onEditorActionListener);
    }

    /**
     * Reads the text currently on screen, not the value field from the attributes.
     */
    public String getText(){
        return valueTextView.getText().toString();
    }

    /**
     * Writes only to the view and leaves the value field alone. A later setLabel reruns
     * updateView, which puts the attribute value back if one was given.
     */
    public void setText(String text){
        valueTextView.setText(text);
    }

    /**
     * Null label, value, hint or background leave the layout's own settings in place. When enabled
     * is false, the label becomes GONE, giving up its space, and the value view is disabled. The
     * IME options and input type are always applied, from the attributes or their defaults.
     */
    private void updateView() {
        if (label != null) {
            labelTextView.setText(label);
        }
        labelTextView.setVisibility(enabled ? View.VISIBLE : View.GONE);
        if (value != null) {
            valueTextView.setText(value);
        }
        if (hint != null) {
            valueTextView.setHint(hint);
        }
        if (background != null) {
            valueTextView.setBackground(background);
        }
        valueTextView.setEnabled(enabled);
        valueTextView.setImeOptions(imeOptions);
        valueTextView.setInputType(inputType);
        valueTextView.invalidate();
    }

}
