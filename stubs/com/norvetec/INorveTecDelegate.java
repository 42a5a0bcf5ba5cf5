// Stand-in for the NorveTec store SDK's purchase callback (com.norvetec), told how a purchase ended.
package com.norvetec;

import com.norvetec.models.Product;

public interface INorveTecDelegate {
	void purchaseComplete(Product product);

	void purchaseFailed(Product product, int errorCode, String errorMessage);

	void purchaseCanceled();
}
