/*
 * Converts a dp size to whole pixels by scaling with screen density and rounding.
 */
package com.solsalia.candymodmatchgame3;

import android.content.Context;

public class Utils {
    public static int dpToPx(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
