/*
 * Holds one row of the option lists and gives OptionListAdapter null-tolerant access to the row's
 * frame and linear containers. ItemClickListener passes a fixed row position to the adapter's
 * select.
 */
package com.ss.android.ugc.aweme.commercialize.views.bottomdialog

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView

/**
 * [OptionListAdapter] 使用的 ViewHolder
 *
 * 用于 [OptionListPickerDialog]
 *
 */
class OptionListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * Looked up once per holder and cached; null if the row layout lacks this id.
     */
    private val frameLazy: FrameLayout? by lazy {
        itemView.findViewById<FrameLayout>(R.id.ww_option_list_picker_frame)
    }

    private val linearLazy: LinearLayout? by lazy {
        itemView.findViewById<LinearLayout>(R.id.ww_option_list_picker_linear)
    }

    internal fun frameContainer(): FrameLayout? {
        return frameLazy ?: return null
    }

    internal fun linearContainer(): LinearLayout? {
        return linearLazy ?: return null
    }

    companion object

    /**
     * The position is fixed when the listener is created, so it must be rebuilt whenever the
     * holder is bound to another row.
     */
    internal class ItemClickListener(
        private val adapter: OptionListAdapter,
        private val position: Int
    ) : View.OnClickListener {
        override fun onClick(view: View?) {
            adapter.select(position)
        }
    }
}
