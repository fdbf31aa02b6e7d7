package com.renratix.outings.support;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * The left half of a filled circle in one colour, drawn up to the sweep angle that
 * LeftSemiCircleAnimation sets (180 = the whole half).
 */
public class LeftSemiCircle extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private float angle;
    /** Where the arc starts, in degrees clockwise from 3 o'clock: 90 is the bottom. */
    float startAngle = 90;

    public LeftSemiCircle(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    public float getAngle() {
        return angle;
    }

    public void setAngle(float angle) {
        this.angle = angle;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        rect.set(0, 0, getWidth(), getHeight());
        canvas.drawArc(rect, startAngle, angle, true, paint);
    }
}
