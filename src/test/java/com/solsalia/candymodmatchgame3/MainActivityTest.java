/*
 * Drives MainActivity under Robolectric through its Add button and the offer dialog that button
 * opens, checking both billing outcomes. With the client that newBuilder returns, nothing is
 * bought, so the dialog stays open and no activity starts. Swapping in a client that reports a
 * purchase at once shows the flag being saved, and the next Add tap opening modLink. The last test
 * covers the close button and checks that UnityHelp's ad end reaches its listener.
 */
package com.solsalia.candymodmatchgame3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.Purchase;
import com.solsalia.candymodmatchgame3.ads.UnityHelp;
import com.solsalia.candymodmatchgame3.inapp.BaseInappPurchase;
import com.solsalia.candymodmatchgame3.inapp.MySharedPre;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity activity;

    @Before
    public void launch() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Returns the dialog Robolectric most recently saw shown, which is the one this Add tap
     * opened, if any.
     */
    private Dialog tapAdd() {
        activity.findViewById(R.id.btn_Add).performClick();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void startsWithTitleAndAddButton() {
        TextView title = activity.findViewById(R.id.title_mod);
        assertTrue(title.getText().toString().startsWith("Candy 2021 Free Match 3 Games | Mod Menu"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btn_Add).getVisibility());
    }

    @Test
    public void unpaidOffersReachBillingAndLeaveAppLocked() {
        Dialog dialog = tapAdd();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.btn_1).performClick();
        // newBuilder's client toasts the requested SKU, so this shows that btn_1 requested
        // iap.appmod.1.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("iap.appmod.1:"));
        dialog.findViewById(R.id.btn_2).performClick();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("iap.appmod.2:"));
        assertTrue(dialog.isShowing());
        // That client reports BILLING_UNAVAILABLE with a null list, so no flag is stored.
        assertFalse(MySharedPre.getPurchaseItemValueFromPref(activity, "iap.appmod.1"));
        // Still locked: a further Add tap reopens the dialog rather than starting an activity.
        assertTrue(tapAdd().isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void paidOfferUnlocksLink() throws Exception {
        // Replaces the private billingClient by reflection, since BaseInappPurchase offers no
        // setter for it.
        Field client = BaseInappPurchase.class.getDeclaredField("billingClient");
        client.setAccessible(true);
        client.set(activity.purchase, new BillingClient() {
            @Override
            public void startConnection(BillingClientStateListener listener) {
            }

            @Override
            public void endConnection() {
            }

            @Override
            public int launchBillingFlow(Activity activity, BillingFlowParams params) {
                try {
                    // Builds a Purchase whose productId is the requested SKU and delivers it
                    // synchronously, as a completed store purchase would.
                    Purchase bought = new Purchase("{\"productId\":\"" + params.getSku() + "\"}", "");
                    MainActivityTest.this.activity.purchase.onPurchasesUpdated(BillingResponse.OK, Collections.singletonList(bought));
                } catch (Exception e) {
                    // The Purchase constructor declares JSONException; wrapping it keeps the
                    // override's signature and fails the test.
                    throw new AssertionError(e);
                }
                return BillingResponse.OK;
            }
        });
        tapAdd().findViewById(R.id.btn_1).performClick();
        assertTrue(MySharedPre.getPurchaseItemValueFromPref(activity, "iap.appmod.1"));

        // With the flag set, Add starts a VIEW intent for modLink.
        activity.findViewById(R.id.btn_Add).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(activity.modLink, intent.getDataString());
    }

    @Test
    public void closeDismissesDialogAndAdEndReachesListener() {
        Dialog dialog = tapAdd();
        dialog.findViewById(R.id.btn_close).performClick();
        assertFalse(dialog.isShowing());

        boolean[] closed = {false};
        // UnityAds.show here completes at once, so the callback runs before showAd returns.
        UnityHelp.getInstance().showAd(activity, () -> closed[0] = true);
        assertTrue(closed[0]);
    }
}
