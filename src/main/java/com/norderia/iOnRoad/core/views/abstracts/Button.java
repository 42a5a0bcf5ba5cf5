/*
 * Binds to one view of the activity by id, becomes its click listener, and paints it through
 * showNormal or showSelected. An image button takes the drawable as its image, and any other type
 * takes it as its background; a text button also takes the text when one is set. Subclasses supply
 * onClick and check locked, which lock and unlock only flip.
 */
package com.norderia.iOnRoad.core.views.abstracts;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.view.View;
import android.widget.ImageButton;

/**
 * A button of the ADAS screen: a text button or an image button of the activity's layout, showing
 * its normal drawable (its pressed one while pressed) or its selected drawable. While locked,
 * subclasses ignore clicks.
 */
public abstract class Button extends AdasCompositeView implements View.OnClickListener
{
    public enum ButtonTypes
    {
        Button,
        ImageButton
    }

    protected boolean locked;
    protected String text;
    protected int selectedDrawable;
    protected int pressedDrawable;
    protected int normalDrawable;

    private final ButtonTypes type;
    private final int viewId;

    public Button(Activity activity, ButtonTypes type, int viewId)
    {
        super(activity);
        this.type = type;
        this.viewId = viewId;
        // initialize runs inside this constructor, before a subclass constructor body sets the
        // text or the drawable ids, so on this first pass they hold null and 0.
        initialize();
    }

    public void initialize()
    {
        // findViewById returns null when viewId is not in the activity's current layout, so
        // setContentView must come before any Button is built.
        setView(getActivity().findViewById(viewId));
        getView().setOnClickListener(this);
        applyText();
    }

    /**
     * Subclasses set the text and drawables, then call this to show them.
     */
    protected void applyText()
    {
        if (type == ButtonTypes.Button && text != null)
        {
            ((android.widget.Button) getView()).setText(text);
        }
        showNormal();
    }

    public void showNormal()
    {
        Resources resources = getActivity().getResources();
        StateListDrawable states = new StateListDrawable();
        // StateListDrawable uses the first state set that matches, and the empty set added second
        // matches everything, so it must stay last or the pressed drawable would never show.
        states.addState(new int[] { android.R.attr.state_pressed }, resources.getDrawable(pressedDrawable));
        states.addState(new int[0], resources.getDrawable(normalDrawable));
        show(states);
    }

    public void showSelected()
    {
        show(getActivity().getResources().getDrawable(selectedDrawable));
    }

    public void lock()
    {
        locked = true;
    }

    public void unlock()
    {
        locked = false;
    }

    private void show(Drawable drawable)
    {
        if (type == ButtonTypes.ImageButton)
        {
            ((ImageButton) getView()).setImageDrawable(drawable);
        }
        else
        {
            getView().setBackground(drawable);
        }
    }
}
