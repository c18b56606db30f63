package com.ss.android.ugc.aweme.discover.hotspot

import com.meituan.robust.ChangeQuickRedirect
import com.ss.android.ugc.aweme.discover.hotspot.viewmodel.HotSpotMainState
import kotlin.jvm.internal.Ref

/** Copies whether the hot info is shown into the given flag. */
internal class HotInfoShowFlagLambda(private val flag: Ref.BooleanRef) :
    (HotSpotMainState) -> Unit {
    /**
     * Writes through the shared ref so the caller holding the same ref can read the state's value
     * once this has run.
     */
    override fun invoke(state: HotSpotMainState) { flag.element = state.isHotInfoShow }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
