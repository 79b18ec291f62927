// Stand-in for Google Play Billing's PurchasesUpdatedListener: only the member that BaseInappPurchase uses.
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(int responseCode, List<Purchase> purchases);
}
