package com.bytedance.ad.symphony.util;

import android.content.Context;

public final class DensityUtils {

    public static float dp2px(Context context, float dp) {
        // Adds 0.5 so a caller casting to int rounds; for example 10 dp at density 2.75 gives
        // 28.0.
        return dp * context.getResources().getDisplayMetrics().density + 0.5F;
    }

}
