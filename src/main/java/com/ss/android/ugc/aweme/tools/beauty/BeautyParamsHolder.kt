/*
 * Wraps a single BeautyParams value in a field that Java reads directly.
 */
package com.ss.android.ugc.aweme.tools.beauty

import com.ss.android.ugc.aweme.beauty.BeautyParams

class BeautyParamsHolder(@JvmField val uLikeParams: BeautyParams)
