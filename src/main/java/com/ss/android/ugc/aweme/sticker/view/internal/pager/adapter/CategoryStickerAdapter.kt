package com.ss.android.ugc.aweme.sticker.view.internal.pager.adapter

import android.graphics.Color
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.effectmanager.effect.model.Effect

/**
 * The stickers of one category page, one row each, named by the effect, a tap telling
 * onItemClick; effectFilter, when set and active, tells which of them the page marks
 * (EffectFilterPredicate).
 */
class CategoryStickerAdapter : RecyclerView.Adapter<CategoryStickerAdapter.ViewHolder>() {

    interface EffectFilter {

        val isActive: Boolean

        fun accept(effect: Effect): Boolean
    }

    var effectFilter: EffectFilter? = null

    /** Told the sticker tapped, with its position. */
    var onItemClick: ((Effect, Int) -> Unit)? = null

    private val items = mutableListOf<Effect>()

    fun setData(effects: List<Effect>) {
        items.clear()
        items.addAll(effects)
        notifyDataSetChanged()
    }

    /**
     * Null past either end of the list.
     */
    fun getItem(position: Int): Effect? = items.getOrNull(position)

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(TextView(parent.context).apply { setTextColor(Color.WHITE) })

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.nameView.text = items[position].name
        holder.nameView.setOnClickListener { onItemClick?.invoke(items[position], position) }
    }

    class ViewHolder(val nameView: TextView) : RecyclerView.ViewHolder(nameView)
}
