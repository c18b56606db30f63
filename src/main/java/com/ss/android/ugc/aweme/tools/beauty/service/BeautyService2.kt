/*
 * Declares a beauty service that receives panel visibility with a PanelState and reports whether
 * it is enabled and whether beauty is on. It selects or deselects an EffectItem and exposes beauty
 * and makeup item lists as SafeMutableLiveData, along with a tab name, a BeautyConfig and refresh.
 */
package com.ss.android.ugc.aweme.tools.beauty.service

import com.ss.android.ugc.aweme.dependence.beauty.data.BeautyItem
import com.bytedance.als.SafeMutableLiveData
import com.ss.android.ugc.aweme.tools.beauty.EffectItem
import com.ss.android.ugc.aweme.tools.beauty.PanelState
import com.ss.android.ugc.aweme.tools.beauty.manager.provider.BeautyConfig

interface BeautyService2 {
    fun setPanelState(show: Boolean, panelState: PanelState?)

    /**
     * 判断当前这是否启用
     */
    val isEnabled: Boolean

    fun selectEffect(effectItem: EffectItem?, enable: Boolean)
    val beautyItems: SafeMutableLiveData<MutableList<BeautyItem>?>?
    val makeupItems: SafeMutableLiveData<MutableList<BeautyItem>?>?
    val isBeautyOn: Boolean

    fun getTabName(): String?
    fun getConfig(): BeautyConfig?
    fun refresh()

    companion object
}
