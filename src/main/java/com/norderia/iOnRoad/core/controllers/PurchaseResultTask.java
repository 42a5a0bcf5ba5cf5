/*
 * Runnable that passes a purchase result intent to handlePurchaseData. Any exception is printed
 * and reported through Mint.logException instead of leaving run.
 */
package com.norderia.iOnRoad.core.controllers;

import android.content.Intent;

import com.splunk.mint.Mint;

class PurchaseResultTask
    implements Runnable
{

    final InAppPurchasesManager manager;
    final Intent intent;

    PurchaseResultTask(InAppPurchasesManager manager, Intent intent)
    {
        this.manager = manager;
        this.intent = intent;
    }

    public void run()
    {
        try
        {
            manager.handlePurchaseData(intent);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            Mint.logException(e);
        }
    }
}
