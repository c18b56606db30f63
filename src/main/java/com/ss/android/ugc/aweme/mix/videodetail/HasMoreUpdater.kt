/*
 * Copies the paging "has more" flag from a MixDetailState into a shared boolean holder, so a
 * caller that runs this as a function can read the flag afterwards.
 */
package com.ss.android.ugc.aweme.mix.videodetail

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.mix.MixDetailState
import com.ss.android.ugc.aweme.mix.MixListPayload
import kotlin.jvm.internal.Ref

class HasMoreUpdater(private val hasMore: Ref.BooleanRef) : Function1<MixDetailState, Unit> {
    companion object {
        @JvmField
        var quickRedirect: ChangeQuickRedirect? = null
    }

    override fun invoke(state: MixDetailState) {
        if (PatchProxy.proxy(arrayOf(state), this, quickRedirect, false, 140292)
                .isSupported
        ) {
            return
        }
        // The cast throws if the list payload is not a MixListPayload, and each call overwrites
        // the holder's previous value.
        hasMore.element = (state.listState.payload as MixListPayload).pagingState.hasMore
    }
}
