/*
 * Wraps a billing client for three in-app products. The constructor connects, paymentInapp starts
 * a purchase by index, and the client calls back onPurchasesUpdated, which records each bought
 * product id as true through MySharedPre. The activity given at construction is used both to
 * launch flows and as the preferences context, and onDestroy ends the connection.
 */
package com.solsalia.candymodmatchgame3.inapp;

import android.app.Activity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;

import java.util.List;

public class BaseInappPurchase implements PurchasesUpdatedListener {
    /**
     * paymentInapp indexes this array, so only 0 to 2 are valid; for example, index 1 buys
     * iap.appmod.2, and index 3 throws ArrayIndexOutOfBoundsException.
     */
    private static final String[] PRODUCT_IDS = {"iap.appmod.1", "iap.appmod.2", "iap.appmod.3"};

    private Activity activity;
    private BillingClient billingClient;

    public BaseInappPurchase(Activity activity) {
        this.activity = activity;
        billingClient = BillingClient.newBuilder(activity).setListener(this).build();
        billingClient.startConnection(new BillingClientStateListener() {
            // Setup results and disconnects are ignored, and nothing retries the connection.
            @Override
            public void onBillingSetupFinished(int responseCode) {
            }

            @Override
            public void onBillingServiceDisconnected() {
            }
        });
    }

    public void paymentInapp(int index) {
        BillingFlowParams params = BillingFlowParams.newBuilder()
                .setSku(PRODUCT_IDS[index])
                .setType(BillingClient.SkuType.INAPP)
                .build();
        billingClient.launchBillingFlow(activity, params);
    }

    @Override
    public void onPurchasesUpdated(int responseCode, List<Purchase> purchases) {
        // Any other response code, or a null list, records nothing.
        if (responseCode == BillingClient.BillingResponse.OK && purchases != null) {
            for (Purchase purchase : purchases) {
                MySharedPre.setPurchaseItemValueToPref(activity, purchase.getSku(), true);
            }
        }
    }

    public void onDestroy() {
        billingClient.endConnection();
    }
}
