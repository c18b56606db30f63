/*
 * Builds the fragment's empty-state view on request; the passed group is unused and inflation gets
 * no parent.
 */
package com.ss.android.ugc.aweme.tools.live.panel

import android.view.View
import android.view.ViewGroup

class EmptyViewFactory(private val fragment: LiveFavoriteFragment) : (ViewGroup) -> View {
    // Inflates the empty sticker list layout.
    override fun invoke(group: ViewGroup): View =
        fragment.layoutInflater.inflate(2131691374, null)
}
