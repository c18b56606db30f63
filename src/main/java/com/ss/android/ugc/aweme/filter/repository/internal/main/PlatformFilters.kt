package com.ss.android.ugc.aweme.filter.repository.internal.main

import android.net.Uri
import com.ss.android.ugc.aweme.filter.repository.api.FilterMeta
import com.ss.android.ugc.aweme.filter.repository.internal.FilterPaths
import com.ss.android.ugc.aweme.filter.repository.internal.FilterRepository
import com.ss.android.ugc.aweme.filter.repository.internal.utils.FilterPathUtils
import com.ss.android.ugc.effectmanager.common.task.EffectTaskError
import com.ss.android.ugc.effectmanager.effect.listener.BaseEffectListener
import com.ss.android.ugc.effectmanager.effect.listener.EffectResultListener
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.effectmanager.effect.model.EffectChannelResponse
import com.ss.android.ugc.tools.effect.platform.EffectDataHost

/**
 * The effect platform's filters: the effects of its filter [panel], asked for each time the
 * filters are listed (a fetch), each listed (in the category it has in the panel) once its package
 * is downloaded and unpacked; [onChange] is told each time a new one is added.
 */
class PlatformFilters(
    private val platform: EffectDataHost,
    private val panel: String,
    private val onChange: () -> Unit
) : FilterRepository {
    private val metas = LinkedHashMap<Int, Pair<FilterMeta, Effect>>()

    override fun getFilterList(): MutableList<FilterMeta> {
        platform.fetchChannelEffects(panel, true, true, object : EffectResultListener {
            override fun onSuccess(response: Any) {
                (response as EffectChannelResponse).categoryResponseList.forEach { category ->
                    category.totalEffects.forEach { download(it, category.key) }
                }
            }

            override fun onFailure(error: EffectTaskError) = Unit
        })
        return metas.values.map { it.first }.toMutableList()
    }

    private fun download(effect: Effect, category: String) {
        platform.downloadEffect(effect, object : BaseEffectListener {
            override fun onStart(effect: Effect) = Unit

            override fun onSuccess(result: Any) {
                val id = effect.effectId.toIntOrNull() ?: (effect.effectId.hashCode() and Int.MAX_VALUE)
                val added = metas.put(id, FilterMeta(id, effect.resourceId ?: "", effect.name ?: "", effect.name ?: "", category,
                    effect.tags, effect.tagsUpdatedAt, Uri.parse(effect.iconUrl?.urlList?.firstOrNull() ?: ""), effect.extra ?: "") to effect) == null
                if (added) onChange()
            }

            override fun onFail(effect: Effect, error: EffectTaskError) = Unit
        })
    }

    override fun isBuiltin(filterMeta: FilterMeta): Boolean = false

    /** Nothing to unpack again: packages are unpacked as they are downloaded. */
    override fun resetResourcesVersion() = Unit

    override fun getFilterPaths(filterId: Int): FilterPaths {
        val box = FilterPathUtils.getBoxPath(metas.getValue(filterId).second.unzipPath)
        return FilterPaths(box, FilterPathUtils.getMvPath(box), "")
    }
}
