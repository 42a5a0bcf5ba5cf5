/*
 * Unlike AdasCompositeView, this is itself a View, built by layout inflation through the
 * two-argument constructor. getAdasClient casts the view's context on each call, so it throws
 * ClassCastException if that context is not an IArAdasClient.
 */
package com.norderia.iOnRoad.core.views.abstracts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.norderia.iOnRoad.core.controllers.interfaces.IArAdasClient;
import com.norderia.iOnRoad.core.views.interfaces.IAdasView;

/**
 * A view of the ADAS screen that draws itself; it is inflated from the layout of the activity,
 * which is the IArAdasClient.
 */
public abstract class AdasView extends View implements IAdasView
{
    public AdasView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public IArAdasClient getAdasClient()
    {
        return (IArAdasClient) getContext();
    }
}
