/*
 * Listener that finishes the lane-warning bounce-out by hiding the warning image when the
 * animation ends, reaching the activity through the runnable and its task.
 */
package com.norderia.iOnRoad.core.views.activities;

import android.view.View;

import com.nineoldandroids.animation.Animator;

class BounceOutEndListener implements Animator.AnimatorListener
{
    final LdwBounceOutRunnable runnable;

    BounceOutEndListener(LdwBounceOutRunnable runnable)
    {
        this.runnable = runnable;
    }

    @Override
    public void onAnimationStart(Animator animation)
    {
    }

    @Override
    public void onAnimationEnd(Animator animation)
    {
        // INVISIBLE rather than GONE keeps the image's layout space.
        runnable.task.activity.laneWarningImage.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onAnimationCancel(Animator animation)
    {

    }

    @Override
    public void onAnimationRepeat(Animator animation)
    {
    }
}
