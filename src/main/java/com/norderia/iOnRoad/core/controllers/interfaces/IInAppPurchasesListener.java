/*
 * Callback that receives the product type of each in-app purchase once it completes.
 */
package com.norderia.iOnRoad.core.controllers.interfaces;

import com.norderia.iOnRoad.core.models.structes.EProductTypes;

public interface IInAppPurchasesListener {
	void onProductPurchased(EProductTypes productType);
}
