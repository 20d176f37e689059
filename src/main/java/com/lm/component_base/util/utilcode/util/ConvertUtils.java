/*
 * Converts dp to pixels with the system density, rounding half up: at density 1.5, 3dp gives 4.5 +
 * 0.5, so 5.
 */
package com.lm.component_base.util.utilcode.util;

import android.content.res.Resources;

public final class ConvertUtils {
    public static int dp2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
