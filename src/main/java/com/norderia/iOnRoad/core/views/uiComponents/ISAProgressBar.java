/*
 * Progress bar that shows progress by scaling its layout width rather than filling its drawable,
 * tinted with one of nine level colors chosen by its tag. setProgress stores the value and
 * rescales the width from the width captured on the first resize; reset fills the drawable, sets
 * progress 100 of 100 and reapplies the tint.
 */
package com.norderia.iOnRoad.core.views.uiComponents;

import android.content.Context;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ProgressBar;

public class ISAProgressBar extends ProgressBar
{
    /**
     * Each constant pairs a level number from 1 to 9 with an ARGB tint; the bar picks its constant
     * by name from its tag.
     */
    public enum ISAProgressBarLevelColors
    {
        Level1(1, 0xBF00B9F0),
        Level2(2, 0xBF00CBB5),
        Level3(3, 0xBF00ECB2),
        Level4(4, 0xBF03BA60),
        Level5(5, 0xBF0ADA00),
        Level6(6, 0xBFDEEC00),
        Level7(7, 0xBFFFD800),
        Level8(8, 0xBFFE9610),
        Level9(9, 0xBFF53621);

        private int m_Level;
        private int m_Color;

        ISAProgressBarLevelColors(int level, int color)
        {
            this.m_Level = level;
            this.m_Color = color;
        }

        public int GetColor()
        {
            return this.m_Color;
        }

        public int GetLevel()
        {
            return this.m_Level;
        }
    }

    /**
     * Logical progress returned by getProgress; it drives the width only, not the drawn progress.
     */
    private int _Progress;

    /**
     * The layout width at full progress, taken on the first resize; 0 before it.
     */
    private int fullWidth;

    public ISAProgressBar(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        reset();
    }

    public ISAProgressBar(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);

        reset();
    }

    @Override
    public synchronized int getProgress()
    {
        return _Progress;
    }

    @Override
    public synchronized void setProgress(int progress)
    {
        // super.setProgress is not called, so the drawable stays as reset left it and only the
        // width changes.
        _Progress = progress;
        updateWidth();
    }

    public void reset()
    {
        // Calls super directly to fill the drawable to 100 without passing through the overridden
        // setProgress and its resize.
        super.setProgress(100);
        _Progress = 100;
        this.setMax(100);
        this.setSecondaryProgress(0);

        applyLevelColor();
    }

    private void updateWidth()
    {
        // Scales the full width, so calls don't compound: 200 px at progress 50 gives 100, and
        // back at 100 gives 200. MATCH_PARENT and WRAP_CONTENT are markers, not sizes, and stay.
        float widthScale = (float)_Progress / this.getMax();
        ViewGroup.LayoutParams params = getLayoutParams();

        if (params != null)
        {
            if (fullWidth == 0)
            {
                fullWidth = params.width;
            }
            int progressBarWidth = fullWidth;
            if (progressBarWidth > 0)
            {
                int newWidth = (int)(widthScale * progressBarWidth);
                params.width = newWidth;

                setLayoutParams(params);
            }
        }
    }

    private void applyLevelColor()
    {
        setProgressBarColor(getISAProgressBarLevelColor());
    }

    private ISAProgressBarLevelColors getISAProgressBarLevelColor()
    {
        // The tag must be a String equal to a constant name such as "Level3"; Enum.valueOf throws
        // for any other string and for a null tag.
        return Enum.valueOf(ISAProgressBarLevelColors.class, (String) this.getTag());
    }

    private void setProgressBarColor(ISAProgressBarLevelColors level)
    {
        // SRC_IN tints both the indeterminate and progress drawables with the level color while
        // keeping their shapes.
        this.getIndeterminateDrawable().setColorFilter(level.GetColor(), PorterDuff.Mode.SRC_IN);
        this.getProgressDrawable().setColorFilter(level.GetColor(), PorterDuff.Mode.SRC_IN);
    }
}
