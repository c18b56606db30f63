package com.ss.android.ugc.aweme.property.vesdkpanel

/** One row of an AB panel: a setting shown with its value, edited as text or with a checkbox. */
interface Item {
    val key: String

    /** The text shown beside the key. */
    val displayText: CharSequence

    val value: String

    val type: ItemType

    /** Stores the edited value; null removes the value set on this device. */
    fun setValue(str: String?)

    /** Whether the row matches the panel's search text. */
    fun match(s: String?): Boolean
}
