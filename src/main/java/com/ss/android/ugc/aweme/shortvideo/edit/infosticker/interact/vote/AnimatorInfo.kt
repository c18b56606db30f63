/*
 * Holds the scale, rotation, position and focus index of a vote sticker's animation as a mutable
 * data class. Each of equals, hashCode and toString first calls PatchProxy with the shared
 * changeQuickRedirect and its own id. When the result reports support, that value is returned;
 * otherwise the override falls back to its field-by-field logic.
 */
package com.ss.android.ugc.aweme.shortvideo.edit.infosticker.interact.vote

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult

/**
 * Describe:缩放动画信息数据
 */
data class AnimatorInfo(
    var scaleX: Float = 1f,
    var scaleY: Float = 1f,
    var rotation: Float = 0f,
    var x: Float = 0f,
    var y: Float = 0f,
    var focusIndex: Int = 0
) {

    companion object {
        /**
         * Read by all three overrides below as the redirect that is passed to PatchProxy.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun equals(other: Any?): Boolean {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(other), this, changeQuickRedirect, false, 175924)
        if (result.isSupported) {
            return result.result as Boolean
        }
        if (this === other) return true
        if (other is AnimatorInfo) {
            other.let {
                // Floats are compared with compareTo, which gives a total order, so NaN equals NaN
                // and 0f differs from -0f. This keeps equals consistent with Float.hashCode in
                // hashCode.
                return scaleX.compareTo(it.scaleX) == 0
                        && scaleY.compareTo(it.scaleY) == 0
                        && rotation.compareTo(it.rotation) == 0
                        && x.compareTo(it.x) == 0
                        && y.compareTo(it.y) == 0
                        && focusIndex == other.focusIndex
            }
        }
        return false
    }

    override fun hashCode(): Int {
        val patchResult: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 175923)
        if (patchResult.isSupported) {
            return patchResult.result as Int
        }
        // Folds the fields with the usual multiplier of 31. Because the fields are var, the hash
        // changes if a field is changed while the instance sits in a hash-based collection.
        var result = scaleX.hashCode()
        result = 31 * result + scaleY.hashCode()
        result = 31 * result + rotation.hashCode()
        result = 31 * result + x.hashCode()
        result = 31 * result + y.hashCode()
        result = 31 * result + focusIndex
        return result
    }

    override fun toString(): String {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 175925)
        if (result.isSupported) {
            return result.result as String
        }
        return "AnimatorInfo(scaleX=$scaleX, scaleY=$scaleY, rotation=$rotation, x=$x, y=$y, focusIndex=$focusIndex)"
    }
}
