/*
 * Animates a LeftSemiCircle's sweep by linear interpolation between the angle it had when this
 * animation was built and the target angle.
 */
package com.renratix.outings.support;

import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Sweeps a LeftSemiCircle from its current angle to the given one.
 */
public class LeftSemiCircleAnimation extends Animation {

    private final LeftSemiCircle circle;
    private final float oldAngle;
    private final float newAngle;

    public LeftSemiCircleAnimation(LeftSemiCircle circle, int newAngle) {
        this.circle = circle;
        // The start angle is captured here, so an animation built early and started later still
        // begins from the earlier angle.
        this.oldAngle = circle.getAngle();
        this.newAngle = newAngle;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation transformation) {
        circle.setAngle(oldAngle + (newAngle - oldAngle) * interpolatedTime);
        circle.requestLayout();
    }
}
