/*
 * Starts the countdown to the warning's removal: once the image's show animation ends, it
 * schedules a bounce-out task on the activity's overlay timer to fire three seconds later.
 */
package com.norderia.iOnRoad.core.views.activities;

import android.view.View;

import com.nineoldandroids.animation.Animator;

/**
 * Reacts to animation callbacks on the LDW image; only onAnimationEnd has a body.
 */
class ViewVisibleScheduleListener implements Animator.AnimatorListener
{
    final ArAdasActivity activity;

    ViewVisibleScheduleListener(ArAdasActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animator animation)
    {

    }

    @Override
    public void onAnimationEnd(Animator animation)
    {
        // Nothing is scheduled unless the image is visible; a new task is requested each time
        // because a TimerTask can be scheduled only once.
        if (activity.laneWarningImage.getVisibility() == View.VISIBLE)
            activity.overlayTimer.schedule(activity.createBounceOutTask(), 3000);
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
