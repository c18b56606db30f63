/*
 * Reads A/B experiment values to decide whether the hot spot player is enabled. Each method first
 * lets the Robust patch proxy answer under its own id. isHotSpotPlayerEnabled combines two integer
 * experiment values, and canEnterFrom returns only the patch result or false.
 */
package com.ss.android.ugc.aweme.discover.hotspot

import com.bytedance.ies.abmock.ABMockManager
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.feed.experiment.HotSpotPlayerPositionAb
import com.ss.android.ugc.aweme.feed.experiment.HotSpotPlayerStyleAb

object HotSpotExperiment {

    @JvmField
    var patchRedirect: ChangeQuickRedirect? = null

    // Enabled only when both the player style and the barrage style experiments are in group 2.
    fun isHotSpotPlayerEnabled(): Boolean {
        // The player style value defaults to 0 and the barrage value to 1, so with neither set the
        // result is false. For example, style 2 with barrage 2 returns true, while style 2 with
        // barrage 1 returns false. Because && short-circuits, the barrage value is read only after
        // the style value equals 2.
        val patch = PatchProxy.proxy(arrayOf<Any>(), this, patchRedirect, false, 85197)
        return if (patch.isSupported) {
            patch.result as Boolean
        } else ABMockManager.getInstance()
            .getIntValue(
                HotSpotPlayerStyleAb::class.java, true, "hot_spot_player_style_type",
                31744, 0
            ) == 2
                && ABMockManager.getInstance()
            .getIntValue(
                HotSpotPlayerPositionAb::class.java, true,
                "hot_spot_barrage_style_type",
                31744, 1
            ) == 2
    }

    fun canEnterFrom(enterFrom: String): Boolean {
        val patch = PatchProxy.proxy(arrayOf<Any>(enterFrom), this, patchRedirect, false, 85196)
        return if (patch.isSupported) {
            patch.result as Boolean
        } else false
    }

}
