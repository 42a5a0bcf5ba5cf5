/*
 * Activity that inherits all of its behaviour from ArAdasActivity without changes.
 */
package com.norderia.iOnRoad;

import com.norderia.iOnRoad.core.views.activities.ArAdasActivity;

public class iOnRoadLiteActivity extends ArAdasActivity
{
}
