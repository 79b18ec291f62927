/*
 * Stores purchase flags as booleans keyed by product id in the private inapp_purchase preferences
 * file; an id that was never stored reads as false.
 */
package com.solsalia.candymodmatchgame3.inapp;

import android.content.Context;
import android.content.SharedPreferences;

public class MySharedPre {
    private static SharedPreferences getPref(Context context) {
        return context.getSharedPreferences("inapp_purchase", Context.MODE_PRIVATE);
    }

    public static boolean getPurchaseItemValueFromPref(Context context, String key) {
        return getPref(context).getBoolean(key, false);
    }

    public static void setPurchaseItemValueToPref(Context context, String key, boolean value) {
        // apply writes to disk in the background, but the new value is readable at once.
        getPref(context).edit().putBoolean(key, value).apply();
    }
}
