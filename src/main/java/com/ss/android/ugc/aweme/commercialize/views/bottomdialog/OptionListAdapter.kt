package com.ss.android.ugc.aweme.commercialize.views.bottomdialog

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.aweme.commercialize.model.OptionPickerParams

/**
 * One level of OptionListPickerDialog: the options of mList, the picked one (selected, -1 none)
 * highlighted. In a list of several levels, an option with children shows an arrow.
 */
class OptionListAdapter(
    val mList: MutableList<OptionPickerParams.Option>,
    private val singleLevel: Boolean
) : RecyclerView.Adapter<OptionListViewHolder>() {

    interface ItemSelectionListener {
        fun onItemSelected(selectedIndex: Int)
    }

    var selectionListener: ItemSelectionListener? = null

    var selected = -1
        private set

    /** Picks position and tells the listener. */
    fun select(position: Int) {
        selected = position
        notifyDataSetChanged()
        selectionListener?.onItemSelected(position)
    }

    /** Empties the list and its pick; the caller refreshes it. */
    fun clear() {
        mList.clear()
        selected = -1
    }

    override fun getItemCount(): Int = mList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionListViewHolder =
        OptionListViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.ww_option_list_picker_item, parent, false))

    override fun onBindViewHolder(holder: OptionListViewHolder, position: Int) {
        val option = mList[position]
        val hasNext = !singleLevel && !option.children.isNullOrEmpty()
        holder.linearContainer()?.findViewById<TextView>(R.id.ww_option_list_picker_text)?.text =
            if (hasNext) option.name + "  >" else option.name
        holder.frameContainer()?.setBackgroundColor(if (position == selected) Color.parseColor("#1a2f6cff") else Color.WHITE)
        holder.itemView.setOnClickListener(OptionListViewHolder.ItemClickListener(this, position))
    }
}
