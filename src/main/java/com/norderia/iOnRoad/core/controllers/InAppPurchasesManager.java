/*
 * Turns a purchase result into product notifications. handleActivityResult accepts only request
 * code 1991 with RESULT_OK and handles the returned intent on a new thread through
 * PurchaseResultTask. handlePurchaseData reads the purchase JSON, has the server proxy check the
 * developer payload and then the full purchase, and on success passes a PurchasedProductList built
 * from the product id to dispatchProducts. dispatchProducts calls the listener for each owned SKU
 * that matches a known product. restorePurchases only unbinds the service connection when one is
 * set.
 */
package com.norderia.iOnRoad.core.controllers;

import android.app.Activity;
import android.content.Intent;
import android.content.ServiceConnection;

import com.norderia.iOnRoad.core.controllers.interfaces.IInAppPurchasesListener;
import com.norderia.iOnRoad.core.controllers.interfaces.IInAppPurchasesManager;
import com.norderia.iOnRoad.core.controllers.interfaces.ISettingsManager;
import com.norderia.iOnRoad.core.models.proxies.ServerConnectionProxy;
import com.norderia.iOnRoad.core.models.structes.EProductTypes;
import com.splunk.mint.Mint;

import java.util.ArrayList;
import java.util.EnumSet;

import org.json.JSONException;
import org.json.JSONObject;

public class InAppPurchasesManager implements IInAppPurchasesManager {

    /**
     * Known SKU names, used to ignore owned SKUs that match no product type.
     */
    private static final ArrayList
            productSkus = EProductTypes.GetProductsNames();

    private IInAppPurchasesListener listener;
    private ServiceConnection serviceConnection;
    private ISettingsManager settings;
    private String accountId;
    private Activity activity;

    public InAppPurchasesManager(Activity activity, IInAppPurchasesListener listener, ISettingsManager settings) {
        this.activity = activity;
        this.listener = listener;
        this.settings = settings;
    }

    @Override
    public void restorePurchases() {
        if (serviceConnection != null) {
            try {
                activity.unbindService(serviceConnection);
            } catch (Exception e) {
                e.printStackTrace();
                Mint.logException(e);
            }
        }
    }

    @Override
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        // 1991 is the request code this manager answers; other codes and cancelled results are
        // ignored.
        if (requestCode == 1991) {
            if (resultCode == Activity.RESULT_OK) {
                new Thread(new PurchaseResultTask(this, data)).start();
            }
        }
    }

    private void dispatchProducts(ArrayList ownedSkus) {
        ArrayList<EProductTypes> allPacks = new ArrayList<>(EnumSet.allOf(EProductTypes.class));
        // Unknown SKUs are skipped; for a known one the inner loop notifies at most one product
        // and stops at the first match.
        for (String msg : (ArrayList<String>) ownedSkus)
            if (productSkus.contains(msg)) {
                for (EProductTypes data : (ArrayList<EProductTypes>) allPacks) {
                    if (data.GetSku().equals(msg) && listener != null) {
                        listener.onProductPurchased(data);
                        break;
                    }
                }
            }
    }

    void handlePurchaseData(Intent data) throws JSONException {
        String purchaseData = data.getStringExtra("INAPP_PURCHASE_DATA");
        // A missing productId or malformed JSON throws JSONException to the caller before any
        // verification.
        String productSku = new JSONObject(purchaseData).getString("productId");
        if (verifyPurchase(purchaseData)) {
            dispatchProducts(new PurchasedProductList(this, productSku));
        }
    }

    private boolean verifyPurchase(String purchaseData) throws JSONException {
        // The && skips the server purchase check when the payload check fails.
        return verifyPayload(new JSONObject(purchaseData)) &&
                ServerConnectionProxy.getInstance(activity)
                        .validatePurchase(settings.getUserId(), accountId, purchaseData);
    }

    private boolean verifyPayload(JSONObject purchase) throws JSONException {
        return ServerConnectionProxy.getInstance(activity)
                .validatePayload(settings.getUserId(), accountId,
                        purchase.getString("developerPayload"));
    }

}
