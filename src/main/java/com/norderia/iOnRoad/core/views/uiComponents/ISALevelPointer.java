/*
 * ImageView that holds an ISA level and a linked progress bar; both constructors reset them.
 */
package com.norderia.iOnRoad.core.views.uiComponents;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.norderia.iOnRoad.core.views.uiComponents.ISAProgressBar.ISAProgressBarLevelColors;

public class ISALevelPointer extends ImageView
{
    private ISAProgressBarLevelColors level;
    private ISAProgressBar progressBar;

    public ISALevelPointer(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        reset();
    }

    public ISALevelPointer(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);

        reset();
    }

    /**
     * Restores the start state, Level1 with no progress bar linked; it can also be called later to
     * clear a link.
     */
    public void reset()
    {
        level = ISAProgressBarLevelColors.Level1;
        progressBar = null;
    }
}
