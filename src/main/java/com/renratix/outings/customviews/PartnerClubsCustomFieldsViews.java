/*
 * Lays out a name and a value pair, filled from XML attributes or from code, with an option to
 * render HTML into the value. Each constructor runs initView, which inflates the layout, reads
 * LabelEditText attributes into fields and applies them through updateView. setText and
 * setHtmlText write to the views first and then call updateView. Because of that order, a non-null
 * label or value attribute always overrides text passed from code.
 */
package com.renratix.outings.customviews;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.StrictMode;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renratix.outings.R;

import net.nightwhistler.htmlspanner.HtmlSpanner;

public class PartnerClubsCustomFieldsViews extends LinearLayout {

    /**
     * Cast from the inflated layout, so the nameLable view in that layout must be a
     * GoClubTextView.
     */
    GoClubTextView nameTextView;
    TextView valueTextView;
    private String label;
    private String value;
    private String hint;
    private Drawable background;
    private int imeOptions = EditorInfo.IME_ACTION_NONE;
    private int inputType = EditorInfo.TYPE_CLASS_TEXT;
    private boolean enabled = true;

    /**
     * In the layout editor preview this returns before inflating, so the view fields stay null.
     */
    private void initView(Context context, AttributeSet attrs, int defStyleAttr,
                          int defStyleRes) {
        if (isInEditMode()) {
            return;
        }
        LayoutInflater.from(context).inflate(R.layout.pc_custom_field_layout, this, true);

        nameTextView = (GoClubTextView) findViewById(R.id.nameLable);
        valueTextView = (TextView) findViewById(R.id.valueLable);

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
        // After recycling, the fields are the only copy of the attributes that updateView can use.
        attributes.recycle();

        updateView();
    }

    public PartnerClubsCustomFieldsViews(Context context) {
        super(context);
        initView(context, null, 0, 0);
    }

    public PartnerClubsCustomFieldsViews(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs, 0, 0);
    }

    public PartnerClubsCustomFieldsViews(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr, 0);
    }

    @TargetApi(21)
    public PartnerClubsCustomFieldsViews(Context context, AttributeSet attrs, int defStyleAttr,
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
     * Sets the name and value text, then runs updateView. With a label attribute of "Dress code",
     * calling setText("Fee", "20") still shows "Dress code" as the name, because updateView writes
     * the label over it.
     */
    public void setText(String name, String value){
        nameTextView.setText(name);
        valueTextView.setText(value);
        updateView();
    }

    /**
     * A null label, value, hint or background keeps what is already shown. A false enabled hides
     * the name with GONE and disables the value view.
     */
    private void updateView() {
        if (label != null) {
            nameTextView.setText(label);
        }
        nameTextView.setVisibility(enabled ? View.VISIBLE : View.GONE);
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
        valueTextView.invalidate();
    }

    /**
     * The text must not be null, since replaceAll is called on it. updateView runs afterwards, so
     * a non-null value attribute replaces the rendered HTML.
     */
    public void setHtmlText(Context context, String text) {

        // Replaces the calling thread's StrictMode policy with one that permits everything, and
        // the policy stays in force after this method returns.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        // strip image tags before rendering the HTML
        String uhtmlString=text.replaceAll("\\<img[^>]*>","");
        HtmlSpanner htmlSpanner=new HtmlSpanner();
        valueTextView.setText(htmlSpanner.fromHtml(uhtmlString));
        updateView();
    }

}
