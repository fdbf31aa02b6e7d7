/*
 * Stand-in for TimelineView (com.github.vipulasri.timelineview, not served here): a small view
 * that draws a row's timeline marker, a circle, with a line above and below it as the row's line
 * type asks (the first row has no line above, the last none below).
 */
package com.github.vipulasri.timelineview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class TimelineView extends View {

    private static final int NORMAL = 0;
    private static final int BEGIN = 1;
    private static final int END = 2;
    private static final int ONLYONE = 3;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int markerColor = Color.DKGRAY;
    private int startLineColor = Color.GRAY;
    private int endLineColor = Color.GRAY;
    private int lineType = NORMAL;

    public TimelineView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The line type of the row at this position in a list of this size. */
    public static int getTimeLineViewType(int position, int totalSize) {
        if (totalSize == 1) {
            return ONLYONE;
        } else if (position == 0) {
            return BEGIN;
        } else if (position == totalSize - 1) {
            return END;
        }
        return NORMAL;
    }

    public void initLine(int viewType) {
        lineType = viewType;
        invalidate();
    }

    public void setMarkerColor(int color) {
        markerColor = color;
        invalidate();
    }

    public void setStartLineColor(int color, int viewType) {
        startLineColor = color;
        invalidate();
    }

    public void setEndLineColor(int color, int viewType) {
        endLineColor = color;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float x = getWidth() / 2f;
        float y = getHeight() / 2f;
        float radius = Math.min(getWidth(), getHeight()) / 4f;
        paint.setStrokeWidth(radius / 3f);
        if (lineType == NORMAL || lineType == END) {
            paint.setColor(startLineColor);
            canvas.drawLine(x, 0, x, y - radius, paint);
        }
        if (lineType == NORMAL || lineType == BEGIN) {
            paint.setColor(endLineColor);
            canvas.drawLine(x, y + radius, x, getHeight(), paint);
        }
        paint.setColor(markerColor);
        canvas.drawCircle(x, y, radius, paint);
    }
}
