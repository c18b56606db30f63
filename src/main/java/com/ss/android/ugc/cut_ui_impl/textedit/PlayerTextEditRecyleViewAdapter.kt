/*
 * Shows TextItems as selectable rows, tracking one selected position and a thumbnail cache keyed
 * by each item's endTime as a string. setItems replaces the list. setSelectedIndex refreshes only
 * the old and new rows. onBindViewHolder styles each row from whether it is selected and whether
 * its item has text. A tap on the selected row calls onItemEdit, and a tap on any other row calls
 * onItemSelect.
 */
package com.ss.android.ugc.cut_ui_impl.textedit

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.common.utility.UIUtils
import com.ss.android.ugc.aweme.base.utils.ListUtils
import com.ss.android.ugc.cut_ui_base.RoundCornerImageView
import com.ss.android.ugc.cut_ui_impl.BackgroundDrawables
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.cut_ui_impl.ViewClickUtils
import com.ss.android.ugc.cut_ui_impl.textedit.listener.TextEditListener

class PlayerTextEditRecyleViewAdapter(context: Context, val listener: TextEditListener?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var items: List<TextItem> = arrayListOf()
        private set
    var selectedIndex = 0
        private set
    var bitmapCache: HashMap<String, Bitmap> = HashMap()
    /**
     * Does nothing for the same index. Otherwise it rebinds the new and old rows, each only if it
     * lies inside the list, so an out-of-range index such as -1 just deselects the old row.
     */
    fun setSelectedIndex(index: Int) {
        if (selectedIndex == index) {
            return
        }
        val oldSelected = selectedIndex
        selectedIndex = index
        if (selectedIndex in 0 until itemCount) {
            notifyItemChanged(selectedIndex)
        }
        if (oldSelected in 0 until itemCount) {
            notifyItemChanged(oldSelected)
        }
    }

    /**
     * A null or empty list is ignored, so the previous items stay; otherwise the whole list is
     * rebound.
     */
    fun setItems(items: List<TextItem>?) {
        if (ListUtils.isEmpty(items)) {
            return
        }
        if (items == null) {
            throw NullPointerException()
        }
        this.items = items!!
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as ItemViewHolder
        val item = items[position]
        if (item == null) {
            return
        }
        // Rows whose item has empty text or null currentText are not bound.
        if (TextUtils.isEmpty(item.text)) {
            return
        }
        if (item.currentText == null) {
            return
        }
        // A missing or recycled bitmap falls back to an empty image on a faint rounded background.
        val bm = holder.owner.bitmapCache[item.endTime.toString()]
        if (bm != null && !bm.isRecycled) {
            holder.thumbView.setImageBitmap(bm)
        } else {
            holder.thumbView.setImageDrawable(null)
            holder.thumbView.background = BackgroundDrawables.createBackground(0, 0x26ffffff.toInt(), 0, UIUtils.dip2Px(holder.thumbView.context, 2f).toInt())
        }
        // The selected row gets the stronger 0x26 alpha background; other rows get 0x08.
        if (holder.owner.selectedIndex == position) {
            holder.textLayout.background = BackgroundDrawables.createBackground(0, 0x26ffffff.toInt(), 0, UIUtils.dip2Px(holder.textLayout.context, 4f).toInt())
        } else {
            holder.textLayout.background = BackgroundDrawables.createBackground(0, 0x08ffffff.toInt(), 0, UIUtils.dip2Px(holder.textLayout.context, 4f).toInt())
        }
        holder.textView.visibility = View.VISIBLE
        if (item.hasText()) {
            holder.textView.text = item.currentText
        } else {
            // Items without text show a placeholder string, and the selected row hides even that.
            holder.textView.text = holder.textLayout.context.resources.getString(2131561609)
            if (holder.owner.selectedIndex == position) {
                holder.textView.visibility = View.GONE
            }
        }
        if (holder.owner.selectedIndex == position) {
            holder.textView.setTextColor(Color.WHITE)
            holder.editLayout.visibility = View.VISIBLE
            if (!item.hasText()) {
                holder.topLine.visibility = View.GONE
            } else {
                holder.topLine.visibility = View.VISIBLE
            }
        } else {
            if (!item.hasText()) {
                holder.textView.setTextColor(0x57FFFFFF)
            } else {
                holder.textView.setTextColor(0x80FFFFFF.toInt())
            }
            holder.editLayout.visibility = View.GONE
            holder.topLine.visibility = View.GONE
        }

        // Reads adapterPosition at click time rather than the bound position, so the callback gets
        // the row's current place.
        ViewClickUtils.setOnClick(holder.itemView) {
            if (holder.owner.selectedIndex == holder.adapterPosition) {
                holder.owner.listener?.onItemEdit(item, holder.adapterPosition)
            } else {
                holder.owner.listener?.onItemSelect(item, holder.adapterPosition)
            }
        }
        // The last row hides its bottom divider.
        if (position == holder.owner.itemCount - 1) {
            holder.bottomLine.visibility = View.GONE
        } else {
            holder.bottomLine.visibility = View.VISIBLE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(2131691509, parent, false)
        return ItemViewHolder(itemView)
    }

    /**
     * An inner class, so owner reaches the adapter's selection, cache and listener.
     */
    inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val owner = this@PlayerTextEditRecyleViewAdapter
        val thumbView: RoundCornerImageView = itemView.findViewById(R.id.thumb_imgview)
        val textLayout: View = itemView.findViewById(R.id.text_layout)
        val textView: TextView = itemView.findViewById(R.id.text_view)
        val editLayout: View = itemView.findViewById(R.id.text_edit_layout)
        val topLine: View = itemView.findViewById(R.id.line_top_view)
        val bottomLine: View = itemView.findViewById(R.id.line_view)
    }


}
