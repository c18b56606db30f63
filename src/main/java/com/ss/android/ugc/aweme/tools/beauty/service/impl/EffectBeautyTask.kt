/*
 * Processes a successful effect page off the main thread in a fixed order. It first gives each
 * effect a zip and unzip path under effectDir, then converts the effects to UlikeBeautyData and
 * filters them through ExperimentGate. Next it writes default and maximum values to
 * BeautyValueReader and passes the surviving effects and a state update to
 * BeautyManager.effectListener. Last, it saves and caches the unfiltered list.
 */
package com.ss.android.ugc.aweme.tools.beauty.service.impl

import android.text.TextUtils
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.beauty.BeautyValueReader
import com.ss.android.ugc.aweme.beauty.ExperimentGate
import com.ss.android.ugc.aweme.beauty.UlikeBeautyData
import com.ss.android.ugc.aweme.beauty.UlikeConfig
import com.ss.android.ugc.aweme.mvp.model.MvpResult
import com.ss.android.ugc.aweme.tools.beauty.manager.BeautyManager
import com.ss.android.ugc.aweme.tools.beauty.settings.GsonProvider
import com.ss.android.ugc.effectmanager.effect.model.CategoryPageModel
import java.io.File
import java.util.concurrent.Callable

class EffectBeautyTask(private val observer: EffectBeautyObserver,
                       private val result: MvpResult<CategoryPageModel>) : Callable<Unit> {

    companion object {
        @JvmField
        var quickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * A null page or effect list makes every stage a no-op except the last two, which still store
     * "[]" and cache an empty list.
     */
    override fun call() {
        if (PatchProxy.proxy(arrayOfNulls(0), this, quickRedirect, false, 192743).isSupported) {
            return
        }
        val model = result.data
        val loader = observer.loader
        val effects = model?.categoryEffects?.effects
        // 为每个特效设置本地压缩包与解压路径
        if (!PatchProxy.proxy(arrayOf(effects), loader, EffectBeautyLoader.quickRedirect, false, 192749).isSupported && effects != null && !effects.isEmpty()) {
            effects.forEach {
                // For an effect whose id is abc, the paths are effectDir/abc.zip and the folder
                // effectDir/abc. The id names them, not effectId.
                it.zipPath = EffectBeautyLoader.effectDir.absolutePath + File.separator + it.id + ".zip"
                it.unzipPath = EffectBeautyLoader.effectDir.absolutePath + File.separator + it.id
            }
        }


        // Built after the paths are set, because addBeautyData copies each effect's unzipPath into
        // its entry. Effects with no usable extra are left out.
        var dataList = ArrayList<UlikeBeautyData>()
        model?.categoryEffects?.effects?.forEach{
            loader.addBeautyData(it, dataList)
        }

        // beautyList alone decides which values are written below and which effects reach the
        // listener. The stored config and the cache keep the full dataList.
        var beautyList = ExperimentGate.filterBeauty(dataList)
        // 按资源类型写入各美颜项的默认值与最大值，缺省为 -1
        beautyList.forEach {
            val ulikeExtra = it?.ulikeBeautyExtra
            if (!PatchProxy.proxy(arrayOf(ulikeExtra), ExperimentGate, ExperimentGate.quickRedirect, false, 57799).isSupported) {
                // resourceType "1" fills slots 0 and 5, "2" fills 2 and 1, and "3" fills 3 and 4;
                // any other type writes nothing. For example, type "2" with eyeDefault 0.4 and a
                // null faceMax writes default 0.4 to slot 2 and max -1.0 to slot 1.
                ulikeExtra?.let { extra ->
                    when (extra.resourceType) {
                        "1" -> {
                            BeautyValueReader.setDefaultValue(0, extra.gender, extra.skinDefault ?: -1.0f)
                            BeautyValueReader.setMaxValue(0, extra.gender, extra.skinMax ?: -1.0f)
                            BeautyValueReader.setDefaultValue(5, extra.gender, extra.sharpDefault ?: -1.0f)
                            BeautyValueReader.setMaxValue(5, extra.gender, extra.sharpMax ?: -1.0f)
                        }
                        "2" -> {
                            BeautyValueReader.setDefaultValue(2, extra.gender, extra.eyeDefault ?: -1.0f)
                            BeautyValueReader.setMaxValue(2, extra.gender, extra.eyeMax ?: -1.0f)
                            BeautyValueReader.setDefaultValue(1, extra.gender, extra.faceDefault ?: -1.0f)
                            BeautyValueReader.setMaxValue(1, extra.gender, extra.faceMax ?: -1.0f)
                        }
                        "3" -> {
                            BeautyValueReader.setDefaultValue(3, extra.gender, extra.lipstickDefault ?: -1.0f)
                            BeautyValueReader.setMaxValue(3, extra.gender, extra.lipstickMax ?: -1.0f)
                            BeautyValueReader.setDefaultValue(4, extra.gender, extra.blushDefault ?: -1.0f)
                            BeautyValueReader.setMaxValue(4, extra.gender, extra.blushMax ?: -1.0f)
                        }
                    }
                }
            }
        }
        if (model?.categoryEffects?.effects != null) {
            // 只保留在筛选结果中存在的特效
            var effects = model?.categoryEffects?.effects?.filter { value -> beautyList.firstOrNull { beautyList -> TextUtils.equals(beautyList?.effectId, value.effectId)} != null }
            // An empty filtered list sends no updateEffects. updateState(true) below still runs
            // whenever the effect list exists.
            if (!PatchProxy.proxy(arrayOf(effects, 1.toByte()), loader, EffectBeautyLoader.quickRedirect, false, 192746).isSupported
                    && (effects == null || !effects.isEmpty())) {
                BeautyManager.effectListener?.updateEffects(effects!!, true)
            }
            if (!PatchProxy.proxy(arrayOf(1.toByte()), loader, EffectBeautyLoader.quickRedirect, false, 192747).isSupported) {
                BeautyManager.effectListener?.updateState(true)
            }
        }

        if (!PatchProxy.proxy(arrayOf(dataList), UlikeConfig, UlikeConfig.quickRedirect, false, 57796).isSupported) {
            // Stores the whole pre-filter dataList. The cache assignment after it runs even when a
            // patch replaces this write.
            UlikeConfig.storage.storeString("ulike_download_config", GsonProvider.instance.getGson().toJson(dataList))
        }
        ExperimentGate.cachedBeautyData = dataList
    }
}
