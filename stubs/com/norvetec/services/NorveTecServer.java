// Stand-in for the NorveTec store SDK's server side (com.norvetec.services): it takes orders that
// are paid (carry a payment transaction) and keeps them; its keys are the stand-in's own.
package com.norvetec.services;

import com.norvetec.models.ProductOrder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class NorveTecServer {
	private final List<ProductOrder> orders = Collections.synchronizedList(new ArrayList<ProductOrder>());

	public String getApiKey() {
		return "stand-in";
	}

	public String getZoozApiKey() {
		return "stand-in";
	}

	public boolean isInSandboxMode() {
		return true;
	}

	/** The country a new order starts with. */
	public String getmCountry() {
		return "Israel";
	}

	/** Takes the order when it is paid and has a product; the answer says whether it was taken. */
	public boolean orderProduct(ProductOrder order) {
		if (order.transactionId == null || order.getProduct() == null) {
			return false;
		}
		orders.add(order);
		return true;
	}
}
