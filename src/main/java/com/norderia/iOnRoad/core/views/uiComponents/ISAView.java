/*
 * Composite view that stores a zoom factor, then sets an angle range of 0 to 90 degrees and an
 * empty cache.
 */
package com.norderia.iOnRoad.core.views.uiComponents;

import android.app.Activity;

import com.norderia.iOnRoad.core.views.abstracts.AdasCompositeView;

import java.util.HashMap;
import java.util.Map;

public class ISAView extends AdasCompositeView
{
    //
    // Fields
    //

    private float minAngle;
    private float maxAngle;

    private float zoom;
    private Map cache;

    public ISAView(Activity activity, float zoom)
    {
        super(activity);

        // zoom is set before initialize, which leaves it untouched.
        this.zoom = zoom;

        this.initialize();
    }

    //
    // Methods
    //

    public void initialize()
    {
        // Public, so a later call resets the angles and swaps in a new empty cache, dropping
        // earlier entries.
        this.initAngles();
        this.initCache();
        this.initExtras();
    }

    /**
     * Initializes the angle range.
     */
    private void initAngles()
    {
        this.minAngle = 0.0f;
        this.maxAngle = 90.0f;
    }

    /**
     * Initializes the cache.
     */
    private void initCache()
    {
        this.cache = new HashMap();
    }

    private void initExtras()
    {
    }
}
