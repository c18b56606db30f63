/*
 * Shows effect text items in a horizontal RecyclerView, with a loading view from
 * AbstractLoadingLayout. effectTextBeans is the very list handed to the adapter, so code in this
 * package fills or edits it and then calls refreshItem or selectEffectById to redraw matching
 * rows. The layout must be inflated in init before the RecyclerView lookup, which goes through a
 * lazily built id-to-view cache.
 */
package com.ss.android.ugc.aweme.editSticker.text.effect

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.ss.android.ugc.aweme.editSticker.text.bean.EffectTextBean
import com.ss.android.ugc.aweme.editSticker.text.bean.FontStickerModel
import com.ss.android.ugc.tools.view.style.StyleRecyclerView
import com.ss.android.ugc.tools.view.widget.AbstractLoadingLayout
import com.ss.android.ugc.tools.view.widget.DoubleColorBallAnimationLayout

class EffectTextPanelLayout(context: Context,
    textDownloader: Downloader2<EffectTextBean>,
    fontDownloader: Downloader2<FontStickerModel>,
    onClick: ((EffectTextBean) -> Unit)?) : AbstractLoadingLayout(context) {

    /**
     * Shared by reference with the adapter; changing it without a notify leaves the list showing
     * stale rows.
     */
    internal val effectTextBeans = ArrayList<EffectTextBean>()

    val adapter = EffectTextAdapter(effectTextBeans, textDownloader, fontDownloader, onClick)

    init {
        LayoutInflater.from(context).inflate(R.layout.effect_text_panel_layout, this, true)
        val linearLayoutManager = LinearLayoutManager(context)
                .apply {
                    orientation = LinearLayoutManager.HORIZONTAL
                }
        findPanelView<StyleRecyclerView>(R.id.rv_es_panel_list).apply {
            layoutManager = linearLayoutManager
            adapter = this@EffectTextPanelLayout.adapter
        }
    }

    private var viewCache: HashMap<Int, View?>? = null

    /**
     * Creates the cache map on first use. A null lookup result is also stored, but since it reads
     * back as null, findViewById runs again on the next call for that id.
     */
    private fun <T : View> findPanelView(id: Int): T {
        val cache = viewCache ?: HashMap<Int, View?>().also { viewCache = it }
        var view = cache[id]
        if (view == null) {
            view = findViewById<View>(id)
            cache[id] = view
        }
        @Suppress("UNCHECKED_CAST")
        return view as T
    }

    override fun createLoadingView(context: Context,
                                   attrs: AttributeSet?,
                                   defStyleAttr: Int): View =
            DoubleColorBallAnimationLayout(context, attrs, defStyleAttr)

    // state 0 shows the content view, state 1 the loading view
    override fun updateStateVisibility(viewState: Int, lastState: Int) {
        // These settings follow the base call, so they are what remains: content is VISIBLE when
        // lastState is 0 and otherwise INVISIBLE, keeping its layout space; loading is VISIBLE at
        // 1 and otherwise GONE.
        super.updateStateVisibility(viewState, lastState)
        mContentView?.visibility = if (lastState == 0) {
            View.VISIBLE
        } else {
            View.INVISIBLE
        }
        mLoadingView.visibility = if (lastState == 1) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    internal fun refreshItem(effectTextBean: EffectTextBean) {
        // indexOf matches by equals; a bean that isn't in the list changes nothing.
        val index = effectTextBeans.indexOf(effectTextBean)
        if (index >= 0) {
            adapter.notifyItemChanged(index)
        }
    }

    /**
     * A null key or an id that matches no bean selects position 0; an id matching the third bean
     * selects 2.
     */
    internal fun selectEffectById(key: String?) {
        val selectIndex = key?.let { id ->
            effectTextBeans.firstOrNull { it.effect.effectId == id }
        }?.let {
            effectTextBeans.indexOf(it)
        } ?: 0
        adapter.selectedPosition = selectIndex
        adapter.notifyItemChanged(selectIndex)
    }
}
