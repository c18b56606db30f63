package com.ss.android.ugc.aweme.sticker.view.internal.pager.pages

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.aweme.sticker.view.internal.pager.adapter.CategoryStickerAdapter
import com.ss.android.ugc.effectmanager.effect.model.Effect

/**
 * One category page of the sticker panel: the category's stickers in a list, refreshed with each
 * effect list its observer hands on (StickerChangeObserver); load errors show a tip
 * (StickerErrorObserver).
 */
class StickerCategoryFragment : AbstractStickerFragment() {

    private val adapter = CategoryStickerAdapter().also { it.onItemClick = { effect, position -> onStickerClick?.invoke(effect, position) } }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(inflater.context).apply {
            layoutManager = LinearLayoutManager(inflater.context)
            adapter = this@StickerCategoryFragment.adapter
        }

    fun showEffects(effects: List<Effect>) {
        adapter.setData(effects)
    }
}
