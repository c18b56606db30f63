/*
 * Keeps its own copy of the spots and the selected word. setSpotList swaps in a new list and hands
 * the redraw to the dialog's updateSelectedWord, which either scrolls to the selected row or
 * refreshes every row. Each row comes from item_hot_spot_list and gets the same two click
 * listeners.
 */
package com.ss.android.ugc.aweme.discover.hotspot.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.discover.model.HotSearchItem

/** The rows of a hot-spot list sheet (a spot's related words under it), the spot of selectedWord marked. */
class HotSpotListAdapter(val dialog: BaseHotSpotListDialog) : RecyclerView.Adapter<RealTimeHotSpotViewHolder>() {
    var items: List<HotSearchItem> = emptyList()
        private set
    var selectedWord: String? = null
    /**
     * Both listeners are built once per adapter and shared by every row it creates.
     */
    private val clickListener = DefaultItemClickListener(this)
    private val relatedClickListener = ParentWordItemClickListener(this)

    /** Shows list; scrollToSelected brings the current spot to the top. */
    fun setSpotList(list: List<HotSearchItem>, scrollToSelected: Boolean) {
        // The list is copied, so later changes to the caller's list reach no row until setSpotList
        // runs again.
        items = ArrayList(list)
        // The flag is flipped into keepPosition. Example: scrollToSelected true with the selected
        // word at index 3 and the list view set up queues a scroll to 3. If the word is not found,
        // or scrollToSelected is false, only notifyDataSetChanged runs.
        dialog.updateSelectedWord(selectedWord, !scrollToSelected)
    }

    fun visibleId(): String = dialog.source.toString()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RealTimeHotSpotViewHolder =
        RealTimeHotSpotViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_hot_spot_list, parent, false), clickListener, relatedClickListener
        )

    override fun onBindViewHolder(holder: RealTimeHotSpotViewHolder, position: Int) {
        val item = items[position]
        // The match is by word text, so two items with the same word are both shown selected.
        holder.bind(item, position, item.word == selectedWord)
    }

    override fun getItemCount(): Int = items.size
}
