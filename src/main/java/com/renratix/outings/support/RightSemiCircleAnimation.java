package com.renratix.outings.support;

/**
 * Sweeps a RightSemiCircle from its current angle to the given one.
 */
public class RightSemiCircleAnimation extends LeftSemiCircleAnimation {

    public RightSemiCircleAnimation(RightSemiCircle circle, int newAngle) {
        super(circle, newAngle);
    }
}
