/*
 * For each item from getItems, builds its key and text labels and an editor that writes changes
 * back into the item. The rows sit in one scrolling vertical list under an Apply button.
 */
package com.ss.android.ugc.aweme.property.vesdkpanel

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.Fragment

/**
 * A debug page listing settings items: each row shows its key and displayText, with a checkbox
 * or a text field to edit the value; the button at the top saves the edits (apply).
 */
abstract class ABPanel : Fragment() {
    abstract fun getItems(): List<Item>

    /**
     * Only the Apply button calls this, after the focused text field has handed its text to its
     * item.
     */
    abstract fun apply()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val list = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        list.addView(Button(context).apply {
            text = "Apply"
            setOnClickListener {
                // A text field stores its text only when it loses focus, so without this the field
                // being edited would be left out of apply.
                list.findFocus()?.clearFocus()
                apply()
            }
        })
        for (item in getItems()) {
            list.addView(TextView(context).apply { text = item.key })
            list.addView(TextView(context).apply { text = item.displayText })
            if (item.type == ItemType.CheckBox) {
                list.addView(CheckBox(context).apply {
                    // Kotlin's toBoolean checks the box only for "true", in any case, and any
                    // other text leaves it unchecked.
                    isChecked = item.value.toBoolean()
                    // Each toggle is stored in the item at once, before Apply is pressed.
                    setOnCheckedChangeListener { _, checked -> item.setValue(checked.toString()) }
                })
            } else {
                list.addView(EditText(context).apply {
                    inputType = InputType.TYPE_CLASS_TEXT
                    setText(item.value)
                    setOnFocusChangeListener { _, focused -> if (!focused) item.setValue(text.toString()) }
                })
            }
        }
        return ScrollView(context).apply { addView(list) }
    }
}
