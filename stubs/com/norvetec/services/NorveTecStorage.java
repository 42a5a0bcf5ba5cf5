// Stand-in for the NorveTec store SDK's storage (com.norvetec.services): the order being filled in
// is kept in the app's preferences, so it is there when the form opens again.
package com.norvetec.services;

import android.content.Context;
import android.content.SharedPreferences;

import com.norvetec.models.ProductOrder;

public class NorveTecStorage {
	private final SharedPreferences preferences;

	public NorveTecStorage(Context context) {
		preferences = context.getSharedPreferences("norvetec_order", Context.MODE_PRIVATE);
	}

	public void saveProductOrder(ProductOrder order) {
		preferences.edit().putString("name", order.shippingName).putString("phone", order.shippingPhoneNumber)
				.putString("email", order.shippingEmail).putString("address", order.shippingAddress)
				.putString("city", order.shippingCity).putString("state", order.shippingState)
				.putString("country", order.shippingCountry).putLong("postalCode", order.shippingPostalCode).commit();
	}

	/** The saved order, or an empty one. */
	public ProductOrder loadProductOrder() {
		ProductOrder order = new ProductOrder();
		order.shippingName = preferences.getString("name", null);
		order.shippingPhoneNumber = preferences.getString("phone", null);
		order.shippingEmail = preferences.getString("email", null);
		order.shippingAddress = preferences.getString("address", null);
		order.shippingCity = preferences.getString("city", null);
		order.shippingState = preferences.getString("state", null);
		order.shippingCountry = preferences.getString("country", null);
		order.shippingPostalCode = preferences.getLong("postalCode", 0);
		return order;
	}
}
