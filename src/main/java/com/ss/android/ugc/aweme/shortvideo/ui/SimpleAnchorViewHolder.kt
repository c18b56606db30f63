package com.ss.android.ugc.aweme.shortvideo.ui

import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.aweme.shortvideo.publish.SettingItem

/**
 * One row of the publish settings panel: the setting's name and description, its switch (which
 * sets the item's checked state and tells its onChange) and the divider under it. A tap on the row
 * runs the item's action, if it has one.
 */
class SimpleAnchorViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    private val name: TextView = view.findViewById(R.id.setting_name)
    private val description: TextView = view.findViewById(R.id.setting_description)
    private val switch: CompoundButton = view.findViewById(R.id.setting_switch)
    private val divider: View = view.findViewById(R.id.setting_divider)

    fun setData(item: SettingItem, showDivider: Boolean) {
        name.text = item.name
        description.text = item.description
        description.visibility = if (item.description.isEmpty()) View.GONE else View.VISIBLE
        divider.visibility = if (showDivider) View.VISIBLE else View.GONE
        switch.setOnCheckedChangeListener(null)
        switch.isChecked = item.checked
        switch.setOnCheckedChangeListener { _, checked ->
            item.checked = checked
            item.onChange(checked)
        }
        itemView.setOnClickListener { item.action?.invoke() }
    }
}
