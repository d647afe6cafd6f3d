/*
 * Converts dp to pixels by display density and adds 0.5 before truncating, e.g. 3dp at density 1.5
 * gives 4.5 plus 0.5, which is 5.
 */
package cn.velmeno.partner.util2;

import android.content.Context;

public class DensityUtils {

    /** dp to pixels, rounded to the nearest pixel. */
    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
