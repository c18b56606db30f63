/*
 * Component contract to show or hide the beauty panel, report whether it shows, and apply beauty
 * actions.
 */
package com.ss.android.ugc.gamora.recorder.beauty

import com.bytedance.als.ComponentApi
import com.ss.android.ugc.aweme.tools.beauty.core.action.BeautyAction

interface BeautyPanel : ComponentApi {
    fun setPanelVisible(visible: Boolean)
    fun isPanelShowing(): Boolean
    fun applyBeautyAction(action: BeautyAction)
}
