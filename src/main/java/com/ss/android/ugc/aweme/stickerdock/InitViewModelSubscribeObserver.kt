/*
 * Observer that lays out the dock bar and sticker root for a subscribed or unsubscribed state.
 * When true, the dock bar gets a bottom margin that centres a 40 dp band within the panel
 * background height, and the sticker root gets 33 dp of bottom padding. When false, both are set
 * to 0.
 */
package com.ss.android.ugc.aweme.stickerdock

import com.bytedance.als.Observer
import com.bytedance.common.utility.UIUtils
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.R
import android.widget.FrameLayout

class InitViewModelSubscribeObserver(
    private val scene: RecordDockBarWithStickerScene
) : Observer<Boolean> {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun onChanged(isSubscribed: Boolean) {
        if (PatchProxy.proxy(
                arrayOf<Any>(isSubscribed),
                this,
                changeQuickRedirect,
                false,
                188271
            ).isSupported
        ) return
        val panelHeight = scene.resources.getDimensionPixelSize(
            R.dimen.panel_bg_height
        )
        // Example: with panel_bg_height of 300 px and 40 dp at density 3.0 equal to 120 px, the
        // margin is (300 - 120) / 2 = 90 px. Integer division drops the half pixel when the
        // difference is odd.
        val bottomMargin = if (isSubscribed) (panelHeight - UIUtils.dip2Px(
            scene
                .y(),
            40.0f
        ).toInt()) / 2 else 0
        // The cast requires the dock bar's parent to be a FrameLayout. The params are assigned
        // back so the view requests a new layout.
        val layoutParams: FrameLayout.LayoutParams = scene.dockBarView.layoutParams as FrameLayout.LayoutParams
        layoutParams.bottomMargin = bottomMargin
        scene.dockBarView.layoutParams = layoutParams
        // At density 3.0, 33 dp becomes 99 px of bottom padding.
        val paddingBottom = if (isSubscribed) UIUtils.dip2Px(scene.y(), 33.0f).toInt() else 0
        scene.stickerRootView.setPadding(0, 0, 0, paddingBottom)
    }
}
