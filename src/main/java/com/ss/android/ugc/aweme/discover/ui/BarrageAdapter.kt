package com.ss.android.ugc.aweme.discover.ui

import android.graphics.Color
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * The barrage over a hot spot's video: a row per comment text in a bubble, whose background is
 * picked for one line or several once the text is laid out (BarrageLineCountRunnable).
 */
class BarrageAdapter : RecyclerView.Adapter<BarrageAdapter.BarrageViewHolder>() {
    private val comments = ArrayList<String>()

    fun setData(list: List<String>) {
        comments.clear()
        comments.addAll(list)
        notifyDataSetChanged()
    }

    class BarrageViewHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BarrageViewHolder {
        val textView = TextView(parent.context)
        textView.setTextColor(Color.WHITE)
        textView.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return BarrageViewHolder(textView)
    }

    override fun onBindViewHolder(holder: BarrageViewHolder, position: Int) {
        holder.textView.text = comments[position]
        holder.textView.post(BarrageLineCountRunnable(holder))
    }

    override fun getItemCount() = comments.size
}
