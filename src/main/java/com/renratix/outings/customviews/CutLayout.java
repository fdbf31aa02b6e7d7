/*
 * Draws one number per entry in scores, each next to a straight line running from the left edge to
 * the top edge, so the view is cut into diagonal bands. setScores replaces the list and asks for a
 * redraw. onDraw takes the count from the list on every pass, and the four position helpers all
 * divide by that count. Each label is centred horizontally on its computed point.
 */
package com.renratix.outings.customviews;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import com.renratix.outings.R;

import java.util.ArrayList;

public class CutLayout extends View {
    /**
     * Set from scores.size() at the start of each draw, and every helper divides by it.
     */
    private int sections = 0;
    private int dividerColor;
    private Paint paint;
    private Paint textPaint;
    ArrayList<Integer> scores = new ArrayList<>();

    public CutLayout(Context context) {
        super(context);
        init(context);
    }

    public CutLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CutLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        Resources resources = context.getResources();
        dividerColor = resources.getColor(R.color.dark_gray);

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(dividerColor);
        paint.setStrokeWidth(resources.getDimension(R.dimen.diagonal_line_width));

        textPaint = new Paint();
        Typeface tf = Typeface.create("sans-serif", Typeface.BOLD);
        textPaint.setColor(getResources().getColor(R.color.gray_light));
        // Paint text size is in pixels, so the labels do not scale with screen density.
        textPaint.setTextSize(40);
        textPaint.setTypeface(tf);
        textPaint.setTextAlign(Paint.Align.CENTER);

    }

    public void setScores(ArrayList<Integer> scores) {
        this.scores = scores;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With an empty list the loop is skipped, so the helpers never divide by a zero count.
        sections = scores.size();

        for (int i = 0; i < sections; i++)
        {
            float newHeight = (float) getY(i, getWidth(), getHeight());
            float newWidth = (float) getX(newHeight, getWidth(), getHeight());

            Rect textRect = new Rect();
            textPaint.getTextBounds(scores.get(i).toString(), 0, scores.get(i).toString().length(), textRect);

            canvas.drawText(scores.get(i).toString(), getTextCX(i, getWidth(), getHeight()), getTextCY(i, getWidth(), getHeight()), textPaint);

            // For i = 0 both ends are at the origin, so the first line has zero length.
            canvas.drawLine(0, newHeight, newWidth, 0, paint);

        }
    }
    /**
     * Gives the y-intercept on the left edge. For w = 300, h = 400 and 5 sections, D² = 250000, so
     * i = 1 gives 250000 / (5 × 400) = 125.
     */
    float getY(int i, int w, int h)
    {
        return (float) (i * (Math.pow(w, 2) + Math.pow(h, 2)) / (sections * h));
    }

    /**
     * The i·w/sections part is integer division before the cast. With w = 300, h = 400, 5 sections
     * and i = 1, this gives 60 + 500 / 10 = 110.
     */
    float getTextCX(int i, int w, int h)
    {
        return (float) (i * w / sections) + (float) (Math.sqrt(Math.pow(w, 2) + Math.pow(h, 2)) / (2 * sections));

    }

    /**
     * Same form as getTextCX along the height. With the same numbers it gives 80 + 50 = 130.
     */
    float getTextCY(int i, int w, int h)
    {
        return (float) (i * h / sections) + (float) (Math.sqrt(Math.pow(w, 2) + Math.pow(h, 2)) / (2 * sections));
    }

    /**
     * Scaling the y-intercept by h/w makes each line perpendicular to the top-left to bottom-right
     * diagonal, at distance i·D/sections from the corner along it. For y = 125, x = 125 × 400 /
     * 300 ≈ 166.7, and the distance is 100 = 500 / 5.
     */
    float getX(float newHeight, int w, int h)
    {
        return newHeight * h / w;
    }

}
