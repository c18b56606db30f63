/*
 * Runs against the view model state, so a showing slide blocks the alpha change and both content
 * views keep their alpha. Both holders must be SpotBaseViewHolder instances for the casts to
 * succeed.
 */
package com.ss.android.ugc.aweme.discover.hotspot

import com.meituan.robust.ChangeQuickRedirect
import com.ss.android.ugc.aweme.discover.hotspot.viewmodel.HotSpotMainState

/** Applies the alpha to both holders' content views while the slide is not shown. */
internal class SlideAlphaLambda(
    private val fragment: HotSpotDetailPageFragment,
    private val alpha: Float
) : (HotSpotMainState) -> Unit {
    override fun invoke(state: HotSpotMainState) {
        if (state.showSlide) {
            return
        }
        (fragment.primaryHolder as SpotBaseViewHolder).contentView.setAlpha(alpha)
        (fragment.secondaryHolder as SpotBaseViewHolder).contentView.setAlpha(alpha)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
