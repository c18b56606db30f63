package com.ss.android.ugc.aweme.shortvideo.reuse

import com.bytedance.jedi.arch.Event
import com.bytedance.jedi.arch.JediBooleanEvent
import com.bytedance.jedi.arch.JediUnitEvent
import com.bytedance.ui_component.UiProperties
import com.bytedance.ui_component.UiState

/**
 * Every event defaults to null, so a new state carries no pending action; ui falls back to
 * UiPropertiesDefault when omitted.
 */
data class MainReuseViewState(override val ui: UiProperties = UiProperties.UiPropertiesDefault(),
                              val addScene: JediUnitEvent? = null,
                              val removeScene: JediUnitEvent? = null,
                              /** 修改播放速度控件是否显示 */
                              val speedLayoutShow: JediBooleanEvent? = null,
                              val relayoutBottomMargin: JediUnitEvent? = null,
                              /** 添加数据 */
                              val addDataEvent: Event<MainReuseModel>? = null,
                              /** The speed control shown or hidden, with the speed it shows */
                              val changeSpeedLayoutShowEvent: Event<SpeedLayoutShow>? = null) : UiState(ui)

/** Whether the speed control shows, and the record speed it shows. */
data class SpeedLayoutShow(val isShown: Boolean, val speed: Float)
