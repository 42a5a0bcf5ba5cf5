/*
 * Button bound to the no-GPS settings view that opens the system location settings screen when
 * tapped and supplies its own label and pressed and normal drawables.
 */
package com.norderia.iOnRoad.core.views.uiComponents;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.norderia.iOnRoad.core.R;
import com.norderia.iOnRoad.core.views.abstracts.Button;

public class ChangeGPSSettingsButton extends Button
{
    /**
     * Initializes a new instance.
     *
     * @param activity The host activity.
     */
    public ChangeGPSSettingsButton(Activity activity)
    {
        super(activity, ButtonTypes.Button, R.id.NoGpsGoToSettingsButton);
    }

    @Override
    public void onClick(View v)
    {
        // A locked button ignores taps; otherwise the host activity starts the location-source
        // settings screen.
        if (!locked)
        {
            Intent intent = new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            this.getActivity().startActivity(intent);
        }
    }

    @Override
    protected void applyText()
    {
        // The label and both drawables are assigned before super.applyText runs.
        text = this.getActivity().getResources().getString(R.string.no_gps_go_to_settings_button);
        pressedDrawable = R.drawable.g_button_pres;
        normalDrawable = R.drawable.g_button_nor;
        super.applyText();
    }
}
