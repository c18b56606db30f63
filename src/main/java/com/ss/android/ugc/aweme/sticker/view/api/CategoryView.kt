package com.ss.android.ugc.aweme.sticker.view.api

/**
 * Builds the page of one sticker category in the look S, as a page of type F.
 */
interface CategoryView<S, F> {
    fun createView(styleConfig: S): F
}
