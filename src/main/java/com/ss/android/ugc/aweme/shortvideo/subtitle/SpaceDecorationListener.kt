/*
 * Makes room in the edit list while the keyboard is up. Showing adds one spacing decoration sized
 * by the reported space and scrolls the selected item into view; hiding removes it. Both paths
 * record keyboard visibility in the module.
 */
package com.ss.android.ugc.aweme.shortvideo.subtitle

import androidx.recyclerview.widget.LinearLayoutManager
import com.bytedance.common.utility.UIUtils
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.story.shootvideo.ui.keyboard.KeyboardObserver

internal class SpaceDecorationListener(private val module: SubtitleModule) : KeyboardObserver.Listener {

    override fun showSpaceDecoration(space: Int) {
        if (PatchProxy.proxy(arrayOf<Any?>(space), this, redirectPatch, false, 180071).isSupported) return
        // The null check keeps repeated show calls from stacking decorations, so a later space
        // value is ignored.
        if (module.mSpaceItemDecoration == null) {
            module.mSpaceItemDecoration = module.SpaceItemDecoration(0, space)
            module.mEditRecyclerView.addItemDecoration(module.mSpaceItemDecoration!!)
            (module.mEditRecyclerView.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(module.mEditAdapter.selectedPosition, UIUtils.dip2Px(module.mContext, 100f).toInt())
        }
        module.mKeyboardShown = true
    }

    override fun hideSpaceDecoration(space: Int) {
        if (PatchProxy.proxy(arrayOf<Any?>(space), this, redirectPatch, false, 180072).isSupported) return
        // Clearing the field lets the next show add a fresh decoration.
        module.mSpaceItemDecoration?.let {
            module.mEditRecyclerView.removeItemDecoration(it)
            module.mSpaceItemDecoration = null
        }
        module.mKeyboardShown = false
    }

    override fun onSpaceChanged(space: Int) {
        if (PatchProxy.proxy(arrayOf<Any?>(space), this, redirectPatch, false, 180073).isSupported) return
    }

    companion object {
        @JvmField
        var redirectPatch: ChangeQuickRedirect? = null
    }
}
