/*
 * Shows a name and a text in a RelativeLayout, likely for a scorecard header cell. initView
 * inflates the layout, caches both text views and reads the name from the ScoreCardHeader
 * styleable before showing it through updateView. setName and setColor store their value and rerun
 * updateView. setNameTextViewColor instead changes the name's text colour directly.
 */
package com.renratix.outings.customviews;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renratix.outings.R;

public class ScoreCardHdcParTextView extends RelativeLayout {

    TextView nameTextView, colorTv;
    private String name;
    private String colorString;

    /**
     * Skips everything in the layout editor preview, so both text views stay null there.
     */
    private void initView(Context context, AttributeSet attrs, int defStyleAttr,
                          int defStyleRes) {
        if (isInEditMode()) {
            return;
        }
        LayoutInflater.from(context).inflate(R.layout.view_score_card_hdcp_par, this, true);

        nameTextView = (TextView) findViewById(R.id.nameTextView);
        colorTv = (TextView) findViewById(R.id.colorTv);

        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.ScoreCardHeader, defStyleAttr, defStyleRes);

        name = attributes.getString(0);
        attributes.recycle();

        updateView();
    }

    public ScoreCardHdcParTextView(Context context) {
        super(context);
        initView(context, null, 0, 0);
    }

    public ScoreCardHdcParTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs, 0, 0);
    }

    public ScoreCardHdcParTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr, 0);
    }

    @TargetApi(21)
    public ScoreCardHdcParTextView(Context context, AttributeSet attrs, int defStyleAttr,
                        int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context, attrs, defStyleAttr, defStyleRes);
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
        updateView();
    }

    /**
     * The string is shown as text in colorTv; it is not used as a colour.
     */
    public void setColor(String color){
        colorString = color;
        updateView();
    }

    /**
     * The argument goes through Color.parseColor, which throws IllegalArgumentException for a
     * string it can't parse. The colour is not stored, so later updateView calls leave it in
     * place.
     */
    public void setNameTextViewColor(String color){
        int c = Color.parseColor(color);
        nameTextView.setTextColor(c);
    }

    /**
     * Null fields keep what the views already show, so setting one field never clears the other.
     */
    private void updateView() {
        if (name != null) {
            nameTextView.setText(name);
        }
        if (colorString != null) {
            colorTv.setText(colorString);
        }

    }

}
