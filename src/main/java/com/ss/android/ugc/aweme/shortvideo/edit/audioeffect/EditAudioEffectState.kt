/*
 * Holds the audio effect component's UI state: an optional ClearAudioEffectAction and the
 * UiProperties passed to UiState. equals, hashCode and toString are written out over both fields,
 * and each one first lets PatchProxy supply the result. Two states are equal when both fields are
 * equal, and hashCode uses the same fields, so equal states hash alike.
 */
package com.ss.android.ugc.aweme.shortvideo.edit.audioeffect

import com.bytedance.jedi.arch.ClearAudioEffectAction
import com.bytedance.ui_component.UiProperties
import com.bytedance.ui_component.UiState
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

/**
 * Both fields have defaults, so EditAudioEffectState() means no action and default UI properties.
 */
data class EditAudioEffectState(val clearAudioEffect: ClearAudioEffectAction? = null,
                                override val ui: UiProperties = UiProperties.UiPropertiesDefault()) : UiState(ui) {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun equals(other: Any?): Boolean {
        val proxyResult = PatchProxy.proxy(arrayOf(other), this, changeQuickRedirect, false, 175158)
        if (proxyResult.isSupported) {
            return proxyResult.result as Boolean
        }
        if (this === other) return true

        if (other !is EditAudioEffectState) return false

        if (clearAudioEffect != other.clearAudioEffect) return false
        if (ui != other.ui) return false

        return true
    }

    override fun hashCode(): Int {
        val proxyResult = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 175157)
        if (proxyResult.isSupported) {
            return proxyResult.result as Int
        }
        // A null action counts as 0. For example, a null action with a ui hash of 7 gives 31 * 0 +
        // 7 = 7.
        var result = clearAudioEffect?.hashCode() ?: 0
        result = 31 * result + ui.hashCode()
        return result
    }

    override fun toString(): String {
        val proxyResult = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 175159)
        if (proxyResult.isSupported) {
            return proxyResult.result as String
        }
        return "EditAudioEffectState(clearAudioEffect=$clearAudioEffect, ui=$ui)"
    }
}
