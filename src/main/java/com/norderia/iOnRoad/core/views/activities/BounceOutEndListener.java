package com.norderia.iOnRoad.core.views.activities;

import android.view.View;

import com.nineoldandroids.a.a_2;
import com.nineoldandroids.a.b;

class BounceOutEndListener implements b
{
    final LdwBounceOutRunnable runnable;

    BounceOutEndListener(LdwBounceOutRunnable runnable)
    {
        this.runnable = runnable;
    }

    @Override
    public void a(a_2 animation)
    {
    }

    @Override
    public void b(a_2 animation)
    {
        // INVISIBLE keeps the image's layout space. It also stops ViewVisibleScheduleListener from
        // scheduling another warning task.
        runnable.task.activity.ldwImage.setVisibility(View.INVISIBLE);
    }

    @Override
    public void c(a_2 animation)
    {

    }
}
