/*
 * Holds the toolbar state for an editing screen and hands the ui properties to the UiState base
 * class; every other property defaults to null, so a state built with only ui leaves each field
 * unset until copy fills it.
 */
package com.ss.android.ugc.gamora.editor.toolbar

import android.graphics.drawable.Drawable
import android.view.View
import com.bytedance.jedi.arch.ClearAudioEffectAction
import com.bytedance.ui_component.UiProperties
import com.bytedance.ui_component.UiState
import com.meituan.robust.ChangeQuickRedirect
import com.ss.android.ugc.gamora.editor.ToolbarItem

/**
 * As a data class, equals, hashCode and copy cover every constructor property, including the view
 * and drawable references.
 */
data class EditToolbarState(
    override val ui: UiProperties,
    val backVisible: Boolean? = null,
    val backTipVisible: Boolean? = null,
    val backTipText: String? = null,
    val titleBarItems: List<ToolbarItem>? = null,
    val bottomBarItems: List<ToolbarItem>? = null,
    val promptTitleBarViewMap: Map<Int, @JvmSuppressWildcards View>? = null,
    val promptMusicView: View? = null,
    val hideMoreEvent: ClearAudioEffectAction? = null,
    val chooseMusicText: String? = null,
    val chooseMusicIcon: Drawable? = null,
    val chooseMusicHighlightAnim: ClearAudioEffectAction? = null,
    val topMargin: Int? = null,
    val bottomHeight: Int? = null,
    val autoEnhanceIcon: Drawable? = null
) : UiState(ui) {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
