/*
 * Component API for the filter panel: callers show or hide it with setPanelShown, and watch the
 * resulting visibility changes as LiveData and the panel's view actions as an Rx stream.
 */
package com.bytedance.creativex.recorder.filter.panel

import androidx.lifecycle.LiveData
import com.bytedance.als.ComponentApi
import com.ss.android.ugc.aweme.filter.view.action.FilterViewActionEvent
import io.reactivex.Observable

interface FilterPanelContract : ComponentApi {
    /**
     * 滤镜面板展现状态
     */
    val visibilityEvents: LiveData<FilterPanelVisibility>

    /**
     * 滤镜面板UI驱动事件
     */
    val viewActions: Observable<FilterViewActionEvent>

    /**
     * 设置滤镜面板展示或消失
     */
    fun setPanelShown(show: Boolean)
}
