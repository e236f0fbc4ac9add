package com.evnorio.guidaevai.views.pieChart;

import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Grows the arc of a PieViewMod from its current sweep to the sweep of its percentage.
 */
public class PieAngleAnimationMod extends Animation {

    private final PieViewMod pieView;
    private final float oldAngle;
    private final float newAngle;

    public PieAngleAnimationMod(PieViewMod pieView) {
        this.pieView = pieView;
        this.oldAngle = pieView.getPieAngle();
        this.newAngle = pieView.getPercentage() * 360f;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation transformation) {
        pieView.setPieAngle(oldAngle + (newAngle - oldAngle) * interpolatedTime);
    }
}
