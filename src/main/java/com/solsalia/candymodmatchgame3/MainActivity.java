/*
 * Screen with a title and one button that gates access on stored purchase flags. The button reads
 * three keys through MySharedPre; if any is true it opens modLink with ACTION_VIEW, otherwise it
 * shows a full-screen, non-cancelable purchase dialog. The two dialog buttons start a purchase
 * through the BaseInappPurchase made in onCreate, using index 0 or 1. The close button dismisses
 * the dialog and then asks UnityHelp to show an ad. onDestroy releases the purchase helper, and
 * the back key is ignored.
 */
package com.solsalia.candymodmatchgame3;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.solsalia.candymodmatchgame3.ads.UnityHelp;
import com.solsalia.candymodmatchgame3.inapp.BaseInappPurchase;
import com.solsalia.candymodmatchgame3.inapp.MySharedPre;

public class MainActivity extends AppCompatActivity {
    Button btn_Add;
    TextView title_mod;

    BaseInappPurchase purchase;

    /**
     * Opened only after a stored purchase flag is found.
     */
    String modLink = "https://www.google.com.com/";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Must exist before any dialog button can be tapped, because both call paymentInapp on it.
        purchase = new BaseInappPurchase(this);

        title_mod = findViewById(R.id.title_mod);
        btn_Add = findViewById(R.id.btn_Add);

        title_mod.setText(Html.fromHtml("<font color=\"red\">Candy 2021 Free Match 3 Games </font>| Mod Menu | Remove Ads | God Mode"));

        btn_Add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Read from preferences on every tap, so a purchase saved after onCreate is seen
                // on the next tap. Any one of the three keys is enough.
                if (MySharedPre.getPurchaseItemValueFromPref(MainActivity.this, "iap.appmod.1")
                        || MySharedPre.getPurchaseItemValueFromPref(MainActivity.this, "iap.appmod.2")
                        || MySharedPre.getPurchaseItemValueFromPref(MainActivity.this, "iap.appmod.3")) {
                    // With ACTION_VIEW the system picks a handler for the URI; if none exists,
                    // startActivity throws ActivityNotFoundException.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(modLink));
                    startActivity(intent);
                } else {
                    showPurchaseDialog();
                }
            }
        });
    }

    private void showPurchaseDialog() {
        Dialog purchaseDialog = new Dialog(MainActivity.this);
        // Must be called before setContentView, which Android requires for window features.
        purchaseDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = purchaseDialog.getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Hides the status and navigation bars; the sticky flag lets a swipe show them only
        // briefly.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN);
        // Back presses and outside taps do not close the dialog, so the close image is the only
        // exit.
        purchaseDialog.setCancelable(false);
        purchaseDialog.setContentView(R.layout.activity_dialog);

        Button btn_7_day = purchaseDialog.findViewById(R.id.btn_1);
        btn_7_day.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes index 0 whatever the variable name suggests; the second button passes
                // index 1.
                purchase.paymentInapp(0);
            }
        });

        Button btn_1_month = purchaseDialog.findViewById(R.id.btn_2);
        btn_1_month.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                purchase.paymentInapp(1);
            }
        });

        ImageView btn_close = purchaseDialog.findViewById(R.id.btn_close);

        btn_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                purchaseDialog.dismiss();
                // The dialog is already dismissed when the ad starts, and the empty callback means
                // nothing further happens after the ad closes.
                UnityHelp.getInstance().showAd(MainActivity.this, new UnityHelp.AdCallbackListener() {
                    @Override
                    public void onAdClosed() {

                    }
                });
            }
        });
        // A transparent window background lets the layout's own artwork show without the default
        // dialog frame.
        purchaseDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        purchaseDialog.show();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Any exception from releasing the helper is swallowed so activity teardown still
        // completes.
        try {
            purchase.onDestroy();
        } catch (Exception e) {
        }
    }

    /**
     * Empty, so the back key does not leave this screen.
     */
    @Override
    public void onBackPressed() {

    }
}
