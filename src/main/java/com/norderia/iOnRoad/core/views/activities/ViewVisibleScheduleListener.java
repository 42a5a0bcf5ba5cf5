package com.norderia.iOnRoad.core.views.activities;

import android.view.View;

import com.nineoldandroids.a.a_2;
import com.nineoldandroids.a.b;

/**
 * Reacts to animation callbacks on the LDW image; only b has a body.
 */
class ViewVisibleScheduleListener implements b
{
    final ArAdasActivity activity;

    ViewVisibleScheduleListener(ArAdasActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void a(a_2 animation)
    {

    }

    @Override
    public void b(a_2 animation)
    {
        // Schedules the warning task only while the LDW image is still VISIBLE, with a 3000 ms
        // delay.
        if (activity.ldwImage.getVisibility() == View.VISIBLE)
            activity.overlayTimer.schedule(activity.createWarningTask(), 3000);
    }

    @Override
    public void c(a_2 animation)
    {

    }
}
