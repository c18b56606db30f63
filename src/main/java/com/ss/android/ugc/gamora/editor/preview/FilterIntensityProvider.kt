/*
 * Serves filter values by looking up each filter path's intensity in the preview presenter's
 * intensity store.
 */
package com.ss.android.ugc.gamora.editor.preview

import com.ss.android.ugc.aweme.filter.repository.api.FilterValueProvider

class FilterIntensityProvider(
    private val component: EditPreviewComponent
) : FilterValueProvider {
    override fun getFilterValue(filterPath: String): Float {
        return component.mPresenter.mFilterIntensityStore.getIntensity(filterPath)
    }
}
