/*
 * A compound view that inflates one image and lets callers switch it between full and half circles
 * in black or red. setBackGround picks the full circle from a stroke count, and setHalfCircle
 * picks the half circle from a score. Both set the same image, so whichever is called last decides
 * what shows.
 */
package com.renratix.outings.customviews;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.renratix.outings.R;

public class StrokesImageView extends LinearLayout {

    ImageView strokeImageView;



    public StrokesImageView(Context context) {
        super(context);
        initView(context, null, 0, 0);
    }

    public StrokesImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs, 0, 0);
    }

    public StrokesImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr, 0);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public StrokesImageView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context, attrs, defStyleAttr, defStyleRes);
    }

    private void initView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // In edit mode nothing is inflated, so strokeImageView stays null and both setters would
        // throw.
        if (isInEditMode()) {
            return;
        }
        LayoutInflater.from(context).inflate(R.layout.strokes_image_layout, this, true);
        strokeImageView = (ImageView) findViewById(R.id.strokeImageView);

        // The LabelEditText attributes are obtained and recycled at once, without reading any
        // value.
        context.obtainStyledAttributes(attrs, R.styleable.LabelEditText, defStyleAttr, defStyleRes).recycle();
        updateView();
    }


    public void setBackGround(int strokes) {
        // Any positive stroke count shows the black circle, while zero or a negative count shows
        // the red one.
        if(strokes>0){
            strokeImageView.setImageResource(R.drawable.circle_black);
        }else{
            strokeImageView.setImageResource(R.drawable.circle_red);
        }
    }

    public void setHalfCircle(float score) {
        // Any positive score, such as 0.5, shows the black half circle, while zero or a negative
        // score shows the red one.
        if(score>0){
            strokeImageView.setImageResource(R.drawable.circle_semi_black);
        }else{
            strokeImageView.setImageResource(R.drawable.circle_semi_red);
        }
    }

    /**
     * The body is empty, so the call from initView has no effect.
     */
    private void updateView() {

    }

}
