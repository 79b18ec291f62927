// Stand-in for Google Play Billing's BillingClientStateListener: only the members that BaseInappPurchase uses.
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingSetupFinished(int responseCode);

    void onBillingServiceDisconnected();
}
