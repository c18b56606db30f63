package com.ss.android.ugc.aweme.toolbar

import android.app.Activity
import com.bytedance.objectcontainer.ObjectContainer
import com.bytedance.scene.group.GroupScene
import com.ss.android.ugc.gamora.recorder.toolbar.ToolbarItem

/**
 * Makes the record toolbar's items, one instance per item type, so the observers that change an
 * item's flags and the binder that lists the items share it. Icons come from [iconProvider]; a
 * subclass adds its own items and the "more" item.
 */
open class BaseToolbarComponent(
    private val container: ObjectContainer,
    private val indicator: Boolean,
    val iconProvider: Toolbar
) {
    private val items = HashMap<Int, ToolbarItem>()

    protected fun item(type: Int): ToolbarItem =
        items.getOrPut(type) { ToolbarItem(type, iconProvider.getIcon(type, 0), null, -1) }

    /** The flash: disabled on the front lens. */
    fun getItem(): ToolbarItem = item(TYPE_FLASH)

    fun getFlipItem(): ToolbarItem = item(TYPE_FLIP)

    fun configItem(): ToolbarItem = item(TYPE_FILTER)

    fun flagItem(): ToolbarItem = item(TYPE_BEAUTY)

    fun visibilityItem(): ToolbarItem = item(TYPE_MAGIC)

    fun leadingItem(): ToolbarItem = item(TYPE_MAKEUP)

    fun modeItem(): ToolbarItem = item(TYPE_MODE)

    fun trailingItem(): ToolbarItem = item(TYPE_FACTOR)

    open fun createMoreItem(): ToolbarItem = item(TYPE_MORE)

    /** The activity of the record scene the container holds. */
    fun getActivity(): Activity = container.get(GroupScene::class.java).requireActivity()

    companion object {
        const val TYPE_BEAUTY = 1
        const val TYPE_FACTOR = 4
        const val TYPE_FILTER = 5
        const val TYPE_MAGIC = 7
        const val TYPE_MAKEUP = 8
        const val TYPE_FLASH = 10
        const val TYPE_MODE = 12
        const val TYPE_MORE = 13
        const val TYPE_FLIP = 14
    }
}
