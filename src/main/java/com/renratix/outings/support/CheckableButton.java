/*
 * A rounded button whose GradientDrawable background and text colour follow a checked flag. Every
 * setter stores its value and then calls updateView, which picks either the checked or the plain
 * colour pair, so the setters may be called in any order.
 */
package com.renratix.outings.support;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;
import android.widget.Checkable;

/**
 * A rounded button that is checked or not: checked it shows the checked background and text
 * colours, unchecked the plain background colour and black text.
 */
public class CheckableButton extends AppCompatButton implements Checkable {

    private final GradientDrawable background = new GradientDrawable();
    private boolean checked;
    private int color = Color.WHITE;
    private int checkedColor = Color.GRAY;
    private int checkedTextColor = Color.WHITE;

    public CheckableButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The single GradientDrawable is installed once here, and setRadius and updateView then
        // change it in place.
        setBackground(background);
        updateView();
    }

    public void setRadius(int radius) {
        background.setCornerRadius(radius);
    }

    public void setCheckedTextColor(int color) {
        checkedTextColor = color;
        updateView();
    }

    public void setCheckedBackgroundColor(int color) {
        checkedColor = color;
        updateView();
    }

    @Override
    public void setBackgroundColor(int color) {
        this.color = color;
        updateView();
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
        updateView();
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }

    private void updateView() {
        // The checked flag decides both colours together.
        background.setColor(checked ? checkedColor : color);
        setTextColor(checked ? checkedTextColor : Color.BLACK);
    }
}
