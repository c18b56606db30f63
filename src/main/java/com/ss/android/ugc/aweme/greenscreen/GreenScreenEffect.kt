package com.ss.android.ugc.aweme.greenscreen

/**
 * The background a green screen shot uses: the library image's id ("" for none) and where the
 * background came from ("empty", "original" or "library"), which is also its background type.
 */
data class GreenScreenEffect(val imageId: String, val origin: String) {
    val backgroundType: String
        get() = origin
}
