package com.ss.android.ugc.aweme.sticker.view.internal.search

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.effectmanager.effect.model.Effect

/**
 * The sticker search results: a header row at position 0, then one row per effect, so effect i
 * sits at position i + 1. highlightIndex is the effect shown as picked (-1 for none).
 */
class SearchStickerAdapter(val context: Context) : RecyclerView.Adapter<SearchStickerAdapter.ViewHolder>() {

    var highlightIndex = -1

    private val effects = mutableListOf<Effect>()

    private val effectIndex = EffectIndexMap()

    fun setData(list: List<Effect>) {
        effects.clear()
        effects.addAll(list)
        effectIndex.indexEffects(list)
        notifyDataSetChanged()
    }

    /**
     * The effect's place in the results, -1 when it is not among them.
     */
    fun indexOf(effect: Effect?): Int = effectIndex.indexOf(effect)

    /**
     * The item at an adapter position: null for the header and past the end.
     */
    fun getItem(position: Int): Effect? = effects.getOrNull(position - 1)

    override fun getItemCount(): Int = effects.size + 1

    override fun getItemViewType(position: Int): Int = if (position == 0) TYPE_HEADER else TYPE_EFFECT

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(TextView(parent.context))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val effect = getItem(position)
        holder.nameView.text = effect?.name
        holder.nameView.isSelected = effect != null && position - 1 == highlightIndex
    }

    class ViewHolder(val nameView: TextView) : RecyclerView.ViewHolder(nameView)

    companion object {
        const val TYPE_HEADER = 0
        const val TYPE_EFFECT = 1
    }
}
