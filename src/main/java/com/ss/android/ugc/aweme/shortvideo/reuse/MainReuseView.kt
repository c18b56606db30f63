package com.ss.android.ugc.aweme.shortvideo.reuse

import com.bytedance.als.ComponentApi

/** 跟UI相关的操作
 */
interface MainReuseView: ComponentApi {
    /** 展示数据 */
    fun showModel(model: MainReuseModel)

    /** 是否需要展示 速度控制器 */
    fun setSpeedLayoutVisible(status: Boolean)

    /** 重置界面状态 */
    fun resetView()

    /** 设置增加场景文本按钮是否可以点击 */
    fun setAddSceneEnabled(status: Boolean)

    /** 设置减少场景文本按钮是否可以点击 */
    fun setRemoveSceneEnabled(status: Boolean)
}
