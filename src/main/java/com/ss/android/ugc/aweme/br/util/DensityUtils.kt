/*
 * Converts dp to whole pixels using the display density; both public overloads funnel into one
 * private Double version, and the context-free overload uses the application from AppServices.
 */
package com.ss.android.ugc.aweme.br.util

import android.content.Context
import com.ss.android.ugc.aweme.port.`in`.AppServices

object DensityUtils {

  @JvmStatic
  fun dpToPx(context: Context?, dp: Float): Int {
    // the conversion is done for the given dp value
    return dpToPx(context, dp.toDouble())
  }

  @JvmStatic
  fun dpToPx(dp: Double): Int {
    return dpToPx(AppServices.getApplication(), dp)
  }

  @JvmStatic
  private fun dpToPx(context: Context?, dp: Double): Int {
    // A missing context, resources or metrics gives 0 instead of throwing; adding 0.5 before
    // truncating rounds positive values, so 10 dp at density 2.75 gives 27.5 + 0.5 = 28.
    return if (context == null ||
        context.resources == null ||
        context.resources.displayMetrics == null) {
      0
    }
    else (dp * context.resources.displayMetrics.density.toDouble() + 0.5).toInt()
  }
}
