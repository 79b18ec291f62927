// Stand-in for Google Play Billing's BillingClient, which no registry here serves: only the members
// that BaseInappPurchase calls. No store is reached, so every purchase flow ends as not bought.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

public abstract class BillingClient {
    public interface BillingResponse {
        int OK = 0;
        int BILLING_UNAVAILABLE = 3;
    }

    public interface SkuType {
        String INAPP = "inapp";
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public abstract void startConnection(BillingClientStateListener listener);

    public abstract void endConnection();

    public abstract int launchBillingFlow(Activity activity, BillingFlowParams params);

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public BillingClient build() {
            final PurchasesUpdatedListener purchasesListener = listener;
            return new BillingClient() {
                @Override
                public void startConnection(BillingClientStateListener stateListener) {
                    // Fails setup at once, whereas the library connects to Google Play
                    // asynchronously.
                    stateListener.onBillingSetupFinished(BillingResponse.BILLING_UNAVAILABLE);
                }

                @Override
                public void endConnection() {
                }

                @Override
                public int launchBillingFlow(Activity activity, BillingFlowParams params) {
                    // Shows a toast and reports unavailable instead of opening Google Play's
                    // purchase screen, as the library does.
                    Toast.makeText(activity, params.getSku() + ": no store here, not bought", Toast.LENGTH_SHORT).show();
                    purchasesListener.onPurchasesUpdated(BillingResponse.BILLING_UNAVAILABLE, null);
                    return BillingResponse.BILLING_UNAVAILABLE;
                }
            };
        }
    }
}
