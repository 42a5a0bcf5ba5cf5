/*
 * Restores earlier purchases and takes the requestCode, resultCode and data of
 * Activity.onActivityResult.
 */
package com.norderia.iOnRoad.core.controllers.interfaces;

import android.content.Intent;

public interface IInAppPurchasesManager {
	void restorePurchases();

	void handleActivityResult(int requestCode, int resultCode, Intent data);
}
