package com.ss.android.ugc.gamora.recorder.bottom

/**
 * A tab's entry in the bottom tab bar: the text it shows, the tag the bar selects it by, the shoot
 * mode it records in, whether it is the landing tab (enabled), and what the tab hands with it (its
 * BottomModelListener, which the tab manager tells of the tab's selection).
 */
class BottomTabItem(
    @JvmField val text: String,
    @JvmField val tag: String,
    @JvmField val shootMode: String,
    @JvmField val enabled: Boolean,
    @JvmField val builder: Any? = null
) {
    val tabName: CharSequence get() = text
    val isDefault: Boolean get() = enabled
    val recordMode: String get() = shootMode
}
