package com.ss.android.ugc.aweme.tools.beauty.live.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.ss.android.ugc.aweme.R

/**
 * The live room's beauty panel: tabs for beauty, makeup and filters over one content area. Each
 * tab can be shown or hidden and retitled.
 */
class LiveBeautyCombinePanelFragment : Fragment() {
    private val viewCache = HashMap<Int, View?>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.live_beauty_combine_panel, container, false)

    override fun onDestroyView() {
        super.onDestroyView()
        viewCache.clear()
    }

    /**
     * The view of the panel with this id, looked up once and kept until the view is destroyed.
     */
    fun findCachedViewById(id: Int): View? =
        viewCache[id] ?: view?.findViewById<View>(id)?.also { viewCache[id] = it }

    fun setBeautyTabVisibility(visibility: Int) {
        findCachedViewById(R.id.tv_beauty)?.visibility = visibility
    }

    fun setMakeupTabVisibility(visibility: Int) {
        findCachedViewById(R.id.tv_makeups_beauty)?.visibility = visibility
    }

    fun setFilterTabVisibility(visibility: Int) {
        findCachedViewById(R.id.tv_filter)?.visibility = visibility
    }
}
