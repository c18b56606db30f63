package com.ss.android.ugc.aweme.shortvideo.component

import com.bytedance.als.ComponentApi
import com.bytedance.als.LiveState
import com.bytedance.als.ObservableValue

/**
 * The record page's UI as the other record components see it (found in the container under this
 * type): whether its controls show, the parts of it that follow, and the MV template's looping.
 */
interface PlanCUIApiComponent : ComponentApi {
    /** Whether the page's controls show. */
    fun getShowState(): ObservableValue<Boolean>

    /** Whether the reuse bar may show (its scenes' visible data). */
    fun stickerSceneParam(): ObservableValue<Boolean>

    /** Whether the bubble sticker panel may show. */
    fun observableState(): ObservableValue<Boolean>

    /** Whether the record progress bar may show. */
    fun progressShowData(): ObservableValue<Boolean>

    /** Whether the record controls (confirm and delete) may show. */
    fun controlShowData(): ObservableValue<Boolean>

    /** Whether the page shoots in movie mode (the progress bar's plan B layout). */
    fun movieModeData(): ObservableValue<Boolean>

    /** The record button's mode (RecordLayout.setMode). */
    fun recordModeData(): ObservableValue<Int>

    /** Whether the intro covers the page (the confirm button stays off then). */
    fun isIntroVisible(): Boolean

    /** Whether the MV template plays in a loop. */
    fun loopingState(): ObservableValue<Boolean>

    /** Whether the record page's bottom tab is selected (the sticker dock clears it when its panel shows). */
    fun tabSelectedState(): LiveState<Boolean>

    /** What the bottom tab bar is set up with; the plan C page gives it nothing of its own. */
    fun bottomTabConfig(): Any? = null
}
