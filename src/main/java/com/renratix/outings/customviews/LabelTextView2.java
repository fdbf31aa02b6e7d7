/*
 * Pairs a label with a value TextView inside a container layout, configured from LabelEditText XML
 * attributes. Each constructor goes through initView, which inflates the layout, caches the two
 * text views and the container, reads seven attributes and applies them through updateView. Text
 * access and listeners act directly on the value view. setColoredSpinner is a separate styling
 * step that repaints backgrounds and text colours. updateView can later replace part of that
 * styling, because it reapplies the background attribute.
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
import com.renratix.outings.support.ViewUtils;

public class LabelTextView2 extends LinearLayout {

    TextView labelTextView;
    TextView valueTextView;
    /**
     * Container from the inflated layout. It is referenced only by setColoredSpinner.
     */
    LinearLayout mainLayout;
    private String label;
    private String value;
    private String hint;
    private Drawable background;
    private int imeOptions = EditorInfo.IME_ACTION_NONE;
    private int inputType = EditorInfo.TYPE_CLASS_TEXT;
    private boolean enabled = true;

    /**
     * In the layout editor preview this returns before inflating, so none of the view fields are
     * assigned.
     */
    private void initView(Context context, AttributeSet attrs, int defStyleAttr,
                          int defStyleRes) {
        if (isInEditMode()) {
            return;
        }
        LayoutInflater.from(context).inflate(R.layout.view_label_text_view2, this, true);

        labelTextView = (TextView) findViewById(R.id.labelTextView);
        valueTextView = (TextView) findViewById(R.id.valueTextView);
        mainLayout = (LinearLayout) findViewById(R.id.mainLayout);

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
        // Recycling comes after every read, since the values live on in fields that updateView
        // uses.
        attributes.recycle();

        updateView();
    }

    public LabelTextView2(Context context) {
        super(context);
        initView(context, null, 0, 0);
    }

    public LabelTextView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs, 0, 0);
    }

    public LabelTextView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr, 0);
    }

    @TargetApi(21)
    public LabelTextView2(Context context, AttributeSet attrs, int defStyleAttr,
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

    /**
     * Returns what the value view shows now. That may differ from the value attribute once setText
     * has been called.
     */
    public String getText(){
        return valueTextView.getText().toString();
    }

    /**
     * Does not touch the value field. A later setLabel, which reruns updateView, restores the
     * attribute value over this text when one exists.
     */
    public void setText(String text){
        valueTextView.setText(text);
    }

    /**
     * Null fields leave the inflated layout's settings as they are. A false enabled hides the
     * label with GONE and disables the value view. IME options and input type are set on every
     * call.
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

    /**
     * Gives the container, value and label the same ViewUtils background colour and sets both
     * texts to the white colour resource. It does not depend on updateView and can be called at
     * any time after construction. If a background attribute was given, a later setLabel makes
     * updateView set that drawable on the value view again, replacing the colour painted here.
     */
    public void setColoredSpinner(Context context){
        mainLayout.setBackgroundColor(ViewUtils.getGoClubBgColor(context, 0));
        valueTextView.setBackgroundColor(ViewUtils.getGoClubBgColor(context, 0));
        labelTextView.setBackgroundColor(ViewUtils.getGoClubBgColor(context, 0));

        labelTextView.setTextColor(context.getResources().getColor(R.color.white));
        valueTextView.setTextColor(context.getResources().getColor(R.color.white));
    }

}
