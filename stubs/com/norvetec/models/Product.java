// Stand-in for the NorveTec store SDK's product (com.norvetec.models): what the order form shows.
package com.norvetec.models;

import java.io.Serializable;

public class Product implements Serializable {
	public Object id;
	public String title;
	public float price;
	public float priceDiscount;
	public String currency;
	public byte[] imageData;
	public String imageUrl;

	/** The price's prefix: "$" for US dollars, else the currency code and a space. */
	public String getCurrencyDisplay() {
		return currency == null || currency.equals("USD") ? "$" : currency + " ";
	}
}
