/*
 * Opens the music chooser from the scene's bottom bar: each click, throttled by
 * ThrottledClickListener set up with 600, asks the scene's editViewModel to show it.
 */
package com.ss.android.ugc.gamora.editor.toolbar

import android.view.View
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.ThrottledClickListener

internal class ChooseMusicClickListener(private val scene: StoryEditBottomBarScene) : ThrottledClickListener(600) {
    override fun doClick(view: View) {
        // Returns without acting when PatchProxy reports the call as handled through
        // changeQuickRedirect.
        if (PatchProxy.proxy(arrayOf(view), this, changeQuickRedirect, false, 207500).isSupported) {
            return
        }
        scene.editViewModel.showChooseMusic(1)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
