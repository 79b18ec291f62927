/*
 * Builds a full-screen purchase popup entirely in code, with no XML layout, and hands every button
 * press to a caller-supplied Listener. The constructor runs initViewDialog once: it stacks a
 * fixed-size background panel holding a description and two tappable option rows, then places a
 * close icon below the panel. Images come from the app's assets folder, since path is empty. The
 * first option calls buyM and the second calls buyY. The close icon dismisses the dialog before
 * calling close. The back key is ignored, so the close icon is the only built-in way out.
 */
package com.solsalia.candymodmatchgame3;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ContinueDialog extends Dialog {
    /**
     * Left null until setListener is called, so taps before then do nothing, apart from the close
     * icon still dismissing the dialog.
     */
    Listener listener;
    private Context mContext;
    private LinearLayout rootView, popupBuy;
    /**
     * Prefix joined to every asset file name; being empty, files are read from the assets root.
     */
    private String path = "";
    private ImageView btnClose;
    private TextView txtDes;
    /**
     * The newline splits the text into two centred lines inside the fixed 297x90 dp box below.
     */
    private String des = "Unlock Full MOD MENU,Full MAP \nUnlimited Coins,Remove ADS";
    private LinearLayout ln_btn1, ln_btn2;

    public ContinueDialog(Context context) {
        super(context, android.R.style.Theme_Dialog);
        this.mContext = context;
        initViewDialog(context);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Callbacks run on the UI thread from click handlers: close only after the dialog is already
     * dismissed, buyM from the first option row and buyY from the second, neither of which
     * dismisses the dialog itself.
     */
    public interface Listener {
        public void close();

        public void buyM();

        public void buyY();
    }

    /**
     * Builds the whole view tree and sets it as content. Any exception, such as a missing asset
     * file, skips every later step including setContentView, and the dialog is left without this
     * content.
     */
    private void initViewDialog(Context context) {
        try {

            rootView = new LinearLayout(context);
            LinearLayout.LayoutParams rootViewParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
            );
            rootView.setLayoutParams(rootViewParams);
            rootView.setOrientation(LinearLayout.VERTICAL);
            // Vertical plus centre gravity stacks the panel and the close icon as one group in the
            // middle of the screen.
            rootView.setGravity(Gravity.CENTER);

            //popup_buy_ad
            popupBuy = new LinearLayout(context);
            // Width and height are fixed in dp so the panel matches its background image; children
            // are placed by margins measured against that artwork.
            LinearLayout.LayoutParams popupBuyParams = new LinearLayout.LayoutParams(Utils.dpToPx(context, 334),
                    Utils.dpToPx(context, 454));
            popupBuy.setLayoutParams(popupBuyParams);
            popupBuy.setOrientation(LinearLayout.VERTICAL);
            // A null source name is passed because it is used only as a name for the resulting
            // drawable.
            Drawable src_popupBuy = Drawable.createFromStream(context.getAssets().open(path+"popupwindow_buy_ad_bg.png"), null);
            popupBuy.setBackground(src_popupBuy);
            rootView.addView(popupBuy);
            txtDes = new TextView(context);
            LinearLayout.LayoutParams txtDesParams = new LinearLayout.LayoutParams(Utils.dpToPx(context, 297),
                    Utils.dpToPx(context, 90));
            // The 215 dp top margin pushes the description, and so both option rows after it,
            // below the upper part of the background artwork.
            txtDesParams.setMargins(0, Utils.dpToPx(context, 215), 0, 0);
            txtDesParams.gravity = Gravity.CENTER_HORIZONTAL;
            txtDes.setLayoutParams(txtDesParams);
            txtDes.setGravity(Gravity.CENTER);
            txtDes.setText(des);
            // ARGB parse: alpha ff followed by zero RGB gives opaque black.
            txtDes.setTextColor(Color.parseColor("#ff000000"));
            txtDes.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            popupBuy.addView(txtDes);
            //___________________________________________________btn 1 ___________________
            ln_btn1 = new LinearLayout(context);
            LinearLayout.LayoutParams ln_btn1Params = new LinearLayout.LayoutParams(Utils.dpToPx(context, 246),
                    Utils.dpToPx(context, 60));
            ln_btn1Params.gravity = Gravity.CENTER_HORIZONTAL;
            ln_btn1.setLayoutParams(ln_btn1Params);
            ln_btn1.setOrientation(LinearLayout.VERTICAL);
            // Each option row's size, 246x60 dp, is fixed to fit its own background image.
            Drawable src_ln_btn1 = Drawable.createFromStream(context.getAssets().open(path+"popupwindow_buy_ad_free_day_bg.png"), null);
            ln_btn1.setBackground(src_ln_btn1);
            // The listener field is read at click time, not here, so a listener set after
            // construction still receives the callback.
            ln_btn1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.buyM();
                    }
                }
            });
            popupBuy.addView(ln_btn1);
            /*text*/
            TextView txtbuyad1 = new TextView(context);
            LinearLayout.LayoutParams txtbuyad1Params = new LinearLayout.LayoutParams(Utils.dpToPx(context, 146),
                    Utils.dpToPx(context, 28));
            txtbuyad1Params.gravity = Gravity.CENTER_HORIZONTAL;
            // The 5 dp top margin, together with the 28 dp and 14 dp text heights, totals 47 dp,
            // which keeps both labels inside the 60 dp row.
            txtbuyad1Params.setMargins(0, Utils.dpToPx(context, 5), 0, 0);
            txtbuyad1.setLayoutParams(txtbuyad1Params);
            txtbuyad1.setGravity(Gravity.CENTER);
            txtbuyad1.setText("TRY FOR FREE");
            txtbuyad1.setTextColor(Color.parseColor("#ffffffff"));
            txtbuyad1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            ln_btn1.addView(txtbuyad1);
            /*text 2*/
            TextView txtbuyad2 = new TextView(context);
            LinearLayout.LayoutParams txtbuyad2Params = new LinearLayout.LayoutParams(Utils.dpToPx(context, 53),
                    Utils.dpToPx(context, 14));
            txtbuyad2Params.gravity = Gravity.CENTER_HORIZONTAL;
            txtbuyad2.setLayoutParams(txtbuyad2Params);
            txtbuyad2.setGravity(Gravity.CENTER);
            txtbuyad2.setText("3 days free");
            txtbuyad2.setTextColor(Color.parseColor("#ffffffff"));
            txtbuyad2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            ln_btn1.addView(txtbuyad2);
            //___________________________________________________btn 1 ___________________


            //___________________________________________________btn 2 ___________________
            ln_btn2 = new LinearLayout(context);
            LinearLayout.LayoutParams ln_btn2_params = new LinearLayout.LayoutParams(Utils.dpToPx(context, 246),
                    Utils.dpToPx(context, 60));
            ln_btn2_params.gravity = Gravity.CENTER_HORIZONTAL;
            ln_btn2.setLayoutParams(ln_btn2_params);
            ln_btn2.setOrientation(LinearLayout.VERTICAL);
            Drawable src_ln_btn2 = Drawable.createFromStream(context.getAssets().open(path+"popupwindow_buy_ad_month.png"), null);
            ln_btn2.setBackground(src_ln_btn2);
            ln_btn2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.buyY();
                    }
                }
            });
            popupBuy.addView(ln_btn2);
            /*text3*/
            TextView txtbuyad3 = new TextView(context);
            LinearLayout.LayoutParams txtbuyad3Params = new LinearLayout.LayoutParams(Utils.dpToPx(context, 165),
                    Utils.dpToPx(context, 28));
            txtbuyad3Params.gravity = Gravity.CENTER_HORIZONTAL;
            // Only one label here, so a larger 8 dp margin is used to move it nearer the row's
            // vertical middle.
            txtbuyad3Params.setMargins(0, Utils.dpToPx(context, 8), 0, 0);
            txtbuyad3.setLayoutParams(txtbuyad3Params);
            txtbuyad3.setGravity(Gravity.CENTER);
            txtbuyad3.setText("1 MONTH $14.99");
            txtbuyad3.setTextColor(Color.parseColor("#ffffffff"));
            txtbuyad3.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            ln_btn2.addView(txtbuyad3);
            //___________________________________________________btn 2 ___________________


            //___________________________________________________ close __________________
            btnClose = new ImageView(context);
            LinearLayout.LayoutParams btnCloseParams = new LinearLayout.LayoutParams(Utils.dpToPx(context, 30),
                    Utils.dpToPx(context, 30));
            // Added to rootView, not popupBuy, so the icon sits 11 dp under the panel rather than
            // inside it.
            btnCloseParams.setMargins(0, Utils.dpToPx(context, 11), 0, 0);
            btnClose.setLayoutParams(btnCloseParams);
            Drawable src_btnClose = Drawable.createFromStream(context.getAssets().open(path+"close.png"), null);
            btnClose.setBackground(src_btnClose);
            btnClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismissing first means the dialog is already gone when the listener's close
                    // runs, even when no listener is set.
                    dismiss();
                    if(listener != null) {
                        listener.close();
                    }
                }
            });
            rootView.addView(btnClose);
            //___________________________________________________close __________________
            setContentView(rootView);
        } catch (Exception ex) {

        }
    }

    /**
     * Left empty so the back key neither dismisses nor cancels the dialog.
     */
    @Override
    public void onBackPressed() {
    }
}
