package com.ss.android.ugc.aweme.shortvideo.component

import com.bytedance.als.ComponentApi
import com.bytedance.als.LiveState
import com.bytedance.als.LogicComponent
import com.bytedance.als.ObservableValue
import com.bytedance.objectcontainer.ObjectContainer

/**
 * The record page's UI (the PlanC root's logic), made by PlanCUIComponentFactory and found as
 * PlanCUIApiComponent. The page's controls show from the start, and the parts that follow them
 * (reuse bar, bubble stickers, progress, record controls) read that one state; there is no intro,
 * and the MV template does not loop until told.
 */
class PlanCUIComponent(private val diContainer: ObjectContainer) : LogicComponent(), PlanCUIApiComponent {
    private val showState = ObservableValue(true)
    private val looping = ObservableValue(false)
    private val tabSelected = LiveState(true)
    private val movieMode = ObservableValue(false)
    private val recordMode = ObservableValue(0)

    override fun provideApi(): ComponentApi = this

    override fun getShowState(): ObservableValue<Boolean> = showState

    override fun stickerSceneParam(): ObservableValue<Boolean> = showState

    override fun observableState(): ObservableValue<Boolean> = showState

    override fun progressShowData(): ObservableValue<Boolean> = showState

    override fun controlShowData(): ObservableValue<Boolean> = showState

    override fun isIntroVisible(): Boolean = false

    override fun movieModeData(): ObservableValue<Boolean> = movieMode

    override fun recordModeData(): ObservableValue<Int> = recordMode

    override fun loopingState(): ObservableValue<Boolean> = looping

    override fun tabSelectedState(): LiveState<Boolean> = tabSelected
}
