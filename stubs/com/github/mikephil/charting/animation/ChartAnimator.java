// Stand-in for MPAndroidChart's ChartAnimator: the stubs draw without animation, so both phases stay at 1.
package com.github.mikephil.charting.animation;

public class ChartAnimator {
    protected float phaseX = 1f;
    protected float phaseY = 1f;

    public float getPhaseX() {
        return phaseX;
    }

    public float getPhaseY() {
        return phaseY;
    }
}
