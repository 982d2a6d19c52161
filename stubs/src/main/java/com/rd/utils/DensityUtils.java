// Stand-in for com.rd.utils.DensityUtils of the PageIndicatorView library
// (com.romandanylyk:pageindicatorview), which no registry serves: only dpToPx, which the app and the
// PageIndicatorView stand-in call.
package com.rd.utils;

import android.content.res.Resources;
import android.util.TypedValue;

public class DensityUtils {

    /**
     * Converts dp to pixels with the system display metrics, so no context is needed.
     */
    public static int dpToPx(int dp) {
        return (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics());
    }
}
