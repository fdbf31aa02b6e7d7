package com.renratix.outings.support;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The right half of the circle: the arc starts at the top.
 */
public class RightSemiCircle extends LeftSemiCircle {

    public RightSemiCircle(Context context, AttributeSet attrs) {
        super(context, attrs);
        startAngle = 270;
    }
}
