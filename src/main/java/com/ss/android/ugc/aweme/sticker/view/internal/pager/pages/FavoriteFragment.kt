/*
 * Shows the favourite stickers as a list, or an empty view when there are none. showEffects stores
 * the list, fills the adapter and switches which of the two views is visible. onCreateView replays
 * the stored list, so results that arrive before the views exist are not lost. Taps on a row reach
 * onStickerClick through the adapter.
 */
package com.ss.android.ugc.aweme.sticker.view.internal.pager.pages

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.aweme.sticker.view.internal.pager.adapter.CategoryStickerAdapter
import com.ss.android.ugc.effectmanager.effect.model.Effect

/**
 * The sticker panel's favourites page: the favourite stickers in a list, or the empty view
 * (EmptyViewFactory) while there are none.
 */
class FavoriteFragment : AbstractStickerFragment() {
    /**
     * The lambda reads onStickerClick at tap time, so a handler set after the fragment is built
     * still gets the taps.
     */
    private val adapter = CategoryStickerAdapter().also { it.onItemClick = { effect, position -> onStickerClick?.invoke(effect, position) } }
    /**
     * Null before onCreateView. Until then, showEffects only stores the list and fills the
     * adapter.
     */
    private var list: RecyclerView? = null
    private var emptyView: View? = null
    private var effects: List<Effect> = emptyList()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = FrameLayout(inflater.context)
        list = RecyclerView(inflater.context).apply {
            layoutManager = LinearLayoutManager(inflater.context)
            adapter = this@FavoriteFragment.adapter
        }
        root.addView(list)
        emptyView = EmptyViewFactory(this).invoke(root).also { root.addView(it) }
        // The favourites given before the view was made.
        showEffects(effects)
        return root
    }

    fun showEffects(effects: List<Effect>) {
        this.effects = effects
        adapter.setData(effects)
        list?.visibility = if (effects.isEmpty()) View.GONE else View.VISIBLE
        emptyView?.visibility = if (effects.isEmpty()) View.VISIBLE else View.GONE
    }
}
