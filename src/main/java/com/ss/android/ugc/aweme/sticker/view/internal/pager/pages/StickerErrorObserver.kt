/*
 * LiveData observer that shows a tip in the StickerCategoryFragment's context when an error event
 * carrying an Effect arrives.
 */
package com.ss.android.ugc.aweme.sticker.view.internal.pager.pages

import androidx.lifecycle.Observer
import com.bytedance.jedi.arch.Event
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.tools.view.widget.Tips

class StickerErrorObserver(private val fragment: StickerCategoryFragment) :
    Observer<Event<out Effect>> {
    override fun onChanged(event: Event<out Effect>?) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(event), this, quickRedirect, false, 187911
            )
                .isSupported
        ) {
        } else {
            // The tip is shown inside consume, so showing it depends on consume running the block,
            // and requireContext throws if the fragment is not attached at that moment.
            event?.consume {
                Tips.makeText(fragment.requireContext(), 2131562554, 0).show()
            }
        }
    }

    companion object {
        @JvmField
        var quickRedirect: ChangeQuickRedirect? = null
    }
}
