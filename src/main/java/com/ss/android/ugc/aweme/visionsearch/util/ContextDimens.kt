package com.ss.android.ugc.aweme.visionsearch.util

import android.content.Context

/** dp in this context's density, in px. */
fun Context.dpToPx(dp: Float): Float = DensityUtils.dpToPx(this, dp)
