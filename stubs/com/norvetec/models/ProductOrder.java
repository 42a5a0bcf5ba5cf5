// Stand-in for the NorveTec store SDK's order (com.norvetec.models): one product and where to ship
// it.
package com.norvetec.models;

public class ProductOrder {
	public int quantity;
	public String shippingName;
	public String shippingPhoneNumber;
	public String shippingEmail;
	public String shippingAddress;
	public String shippingCity;
	public String shippingState;
	public String shippingCountry;
	public long shippingPostalCode;
	public String transactionId;
	private Product product;

	public Product getProduct() {
		return product;
	}

	public void setProduct(Product product) {
		this.product = product;
	}
}
