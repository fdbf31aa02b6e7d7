/*
 * A name field and an email field, inflated into this LinearLayout, with input-type and listener
 * setters applied to both. An optional GroupGuestObject receives the email text whenever
 * updateView runs. That happens at the end of initView and after setNameText or setEmailText.
 * Typing alone does not update the guest object.
 */
package com.renratix.outings.customviews;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renratix.outings.R;
import com.renratix.outings.objects.GroupGuestObject;

public class GroupsEditTexViews extends LinearLayout {

    EditText nameEditText;

    EditText emailEditText;

    private GroupGuestObject groupGuestObject;

    private String label;
    private String value;
    private String hint;

    private int imeOptions = EditorInfo.IME_ACTION_NONE;

    private int inputType = InputType.TYPE_CLASS_TEXT;

    private Drawable background;

    private boolean enabled = true;

    public GroupsEditTexViews(Context context) {
        super(context);
        initView(context, null, 0, 0);
    }

    public GroupsEditTexViews(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs, 0, 0);
    }

    public GroupsEditTexViews(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr, 0);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public GroupsEditTexViews(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Sets both fields at once, so name and email cannot get different input types through this
     * view.
     */
    public void setInputType(int inputType) {
        nameEditText.setInputType(inputType);
        emailEditText.setInputType(inputType);
    }

    private void initView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        if (isInEditMode()) {
            // In the layout editor this returns before inflating, leaving both EditText fields
            // null there.
            return;
        }
        LayoutInflater.from(context).inflate(R.layout.view_group_edit_text, this, true);
        nameEditText = (EditText) findViewById(R.id.nameEditText);
        emailEditText = (EditText) findViewById(R.id.emailEditText);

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

    /**
     * One watcher gets edits from both fields, and its callbacks do not say which field changed.
     */
    public void addTextChangedListener(TextWatcher watcher) {
        nameEditText.addTextChangedListener(watcher);
        emailEditText.addTextChangedListener(watcher);
    }

    public void setOnEditorActionListener(TextView.OnEditorActionListener onEditorActionListener) {
        nameEditText.setOnEditorActionListener(onEditorActionListener);
        emailEditText.setOnEditorActionListener(onEditorActionListener);
    }

    /**
     * Returns the field's live Editable, so changes made to it show in the field.
     */
    public Editable getNameText()
    {
        return nameEditText.getText();
    }

    public Editable getEmailText()
    {
        return emailEditText.getText();
    }

    /**
     * The updateView call also copies the current email into the guest object, so setting the name
     * syncs the email too.
     */
    public void setNameText(String text) {

        nameEditText.setText(text);
        updateView();
    }

    public void setEmailText(String text) {

        emailEditText.setText(text);
        updateView();
    }

    private void updateView(){

        nameEditText.invalidate();
        emailEditText.invalidate();

        // Without a guest object nothing is copied. Call setGroupGuestObject before setEmailText
        // for the email to reach it.
        if(groupGuestObject != null)
        {
            groupGuestObject.setEmail(emailEditText.getText().toString());
        }
    }

    /**
     * Setting the object does not copy the current email into it; only the next updateView does
     * that.
     */
    public void setGroupGuestObject(GroupGuestObject groupGuestObject) {
        this.groupGuestObject = groupGuestObject;
    }
}
