/*
 * List whose single element is the purchased product id; it also keeps the manager and the id as
 * fields.
 */
package com.norderia.iOnRoad.core.controllers;

import java.util.ArrayList;

class PurchasedProductList extends ArrayList
{

    final InAppPurchasesManager manager;
    final String productIdPurchased;

    PurchasedProductList(InAppPurchasesManager manager, String productId)
    {
        super();
        this.manager = manager;
        productIdPurchased = productId;
        add(productIdPurchased);
    }
}
