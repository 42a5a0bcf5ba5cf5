/*
 * Wraps views that already exist in an activity's layout instead of being a View itself;
 * subclasses find their root view and store it with setView, and getView returns null until then.
 */
package com.norderia.iOnRoad.core.views.abstracts;

import android.app.Activity;
import android.view.View;

import com.norderia.iOnRoad.core.controllers.interfaces.IArAdasClient;
import com.norderia.iOnRoad.core.views.interfaces.IAdasView;

/**
 * A view of the ADAS screen made of views of the activity's layout; the activity is the
 * IArAdasClient.
 */
public abstract class AdasCompositeView implements IAdasView
{
    private final Activity activity;
    private View view;

    public AdasCompositeView(Activity activity)
    {
        this.activity = activity;
    }

    public Activity getActivity()
    {
        return activity;
    }

    /**
     * Casts on every call, so an activity that does not implement IArAdasClient throws
     * ClassCastException here, not at construction.
     */
    public IArAdasClient getAdasClient()
    {
        return (IArAdasClient) activity;
    }

    public View getView()
    {
        return view;
    }

    protected void setView(View view)
    {
        this.view = view;
    }

    /**
     * Views that show something over the screen hide it here; the base has nothing to hide.
     */
    public void hide()
    {
    }
}
