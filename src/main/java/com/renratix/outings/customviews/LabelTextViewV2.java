/*
 * Shows a label and a value TextView whose label colour comes from app settings rather than from
 * the layout. initView inflates the layout, loads the settings object, reads LabelEditText
 * attributes into fields and applies them through updateView. setLabel reruns that pass, and the
 * text and listener methods act on the value view directly. Unlike the other label views, a false
 * enabled only disables the value view and leaves the label visible.
 */
package com.renratix.outings.customviews;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renratix.outings.R;
import com.renratix.outings.objects.SettingObject;
import com.renratix.outings.support.Utils;

public class LabelTextViewV2 extends LinearLayout {

    TextView labelTextView;
    TextView valueTextView;
    /**
     * Loaded once in initView and read by updateView each time a label is applied, so setLabel
     * uses the settings from construction time.
     */
    SettingObject settingObject;

    private String label;
    private String value;
    private String hint;
    private Drawable background;
    private int imeOptions = EditorInfo.IME_ACTION_NONE;
    private int inputType = EditorInfo.TYPE_CLASS_TEXT;
    private boolean enabled = true;

    /**
     * The layout editor preview returns here, so settingObject and the child views stay null in
     * that mode.
     */
    private void initView(Context context, AttributeSet attrs, int defStyleAttr,
                          int defStyleRes) {
        if (isInEditMode()) {
            return;
        }
        LayoutInflater.from(context).inflate(R.layout.view_label_text_view_v2, this, true);

        labelTextView = (TextView) findViewById(R.id.labelTextView);
        valueTextView = (TextView) findViewById(R.id.valueTextView);

        // This must run before updateView at the end of initView, because that call reads a colour
        // from these settings whenever a label attribute is present.
        settingObject = Utils.getSettings(getContext());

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
        // The array is recycled only after every attribute has been copied into its field.
        attributes.recycle();

        updateView();
    }

    public LabelTextViewV2(Context context) {
        super(context);
        initView(context, null, 0, 0);
    }

    public LabelTextViewV2(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs, 0, 0);
    }

    public LabelTextViewV2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr, 0);
    }

    @TargetApi(21)
    public LabelTextViewV2(Context context, AttributeSet attrs, int defStyleAttr,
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

    public void addTextChangedListener(TextWatcher textWatcher) {
        valueTextView.addTextChangedListener(textWatcher);
    }

    public void setOnEditorActionListener(TextView.OnEditorActionListener onEditorActionListener) {
        valueTextView.setOnEditorActionListener(onEditorActionListener);
    }

    public String getText(){
        return valueTextView.getText().toString();
    }

    /**
     * Changes only what is shown. The value field keeps the attribute, and the next updateView,
     * through setLabel, writes it back when it is non-null.
     */
    public void setText(String text){
        valueTextView.setText(text);
    }

    /**
     * Null value, hint or background leave the layout's settings in place. IME options, input type
     * and enabled state are applied on every call.
     */
    private void updateView() {
        if (label != null) {
            labelTextView.setText(label);
            // The colour is parsed again each time a non-null label is applied. The stored string
            // must be one that Color.parseColor accepts, such as "#1A2B3C"; otherwise parseColor
            // throws IllegalArgumentException.
            labelTextView.setTextColor(Color.parseColor(settingObject.getColors().getAColor1()));
        }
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

    /**
     * Sets only the view's enabled state, not the enabled field, so the next updateView, run by
     * setLabel, brings back the attribute's setting.
     */
    public void setEnableOrDisable(boolean enableOrDisable){
        valueTextView.setEnabled(enableOrDisable);
    }

}
