/*
 * Maps each purchasable product to its SKU string and can list all SKUs at once.
 */
package com.norderia.iOnRoad.core.models.structes;

import java.util.ArrayList;
import java.util.EnumSet;

public enum EProductTypes {

	PRO("com.ionroad.proupgrade"),
	DVR("com.ionroad.dvr"),
	DASHBOARD("com.ionroad.prodashboard"),
	TSR("com.ionroad.tsr");
	
	private String m_Sku;
	
	private EProductTypes(String sku) {
		this.m_Sku = sku;
	}
	
	public String GetSku() {
		return this.m_Sku;
	}
	
	
	/**
	 * Returns a raw ArrayList of SKUs in declaration order, because EnumSet.allOf iterates by
	 * ordinal; the first element is PRO's SKU.
	 */
	public static ArrayList GetProductsNames(){
		ArrayList<EProductTypes> products=new ArrayList<EProductTypes>(EnumSet.allOf(EProductTypes.class));
		ArrayList<String> productsNames=new ArrayList<String>();
		for(EProductTypes product : products) {
			productsNames.add(product.GetSku());
		}
		return productsNames;
	}
}
