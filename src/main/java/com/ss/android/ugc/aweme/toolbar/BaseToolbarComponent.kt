package com.ss.android.ugc.aweme.toolbar

import android.app.Activity
import android.hardware.Camera
import android.view.View
import com.bytedance.als.ApiCenter
import com.bytedance.creativex.recorder.filter.panel.FilterPanelViewModel
import com.bytedance.objectcontainer.ObjectContainer
import com.bytedance.scene.group.GroupScene
import com.ss.android.ugc.aweme.shortvideo.ui.component.CameraComponent
import com.ss.android.ugc.aweme.tools.FrontRearChangeEvent
import com.ss.android.ugc.gamora.recorder.beauty.BeautyPanel
import com.ss.android.ugc.gamora.recorder.sticker.panel.RecordStickerPanelViewModel
import com.ss.android.ugc.gamora.recorder.toolbar.ToolbarClickHandler
import com.ss.android.ugc.gamora.recorder.toolbar.ToolbarItem
import com.ss.android.ugc.gamora.recorder.toolbar.refactory.ToolbarView

/**
 * Makes the record toolbar's items, one instance per item type, so the observers that change an
 * item's flags and the binder that lists the items share it. Icons come from [iconProvider]; a
 * subclass adds its own items and the "more" item. A tap on magic opens the sticker panel, on
 * filter the filter panel, on beauty the beauty panel; flash turns the camera's flash on or off and
 * flip switches the camera to the other lens.
 */
open class BaseToolbarComponent(
    private val container: ObjectContainer,
    private val indicator: Boolean,
    val iconProvider: Toolbar
) {
    private val items = HashMap<Int, ToolbarItem>()

    protected fun item(type: Int): ToolbarItem =
        items.getOrPut(type) { ToolbarItem(type, iconProvider.getIcon(type, 0), clickHandler, -1) }

    private val clickHandler = object : ToolbarClickHandler {
        override fun shouldShow(model: ToolbarItem): Boolean = false

        override fun onClick(view: View, model: ToolbarItem) {
            val apiCenter = ApiCenter.of(getActivity())
            when (model.type) {
                TYPE_MAGIC -> apiCenter.get(RecordStickerPanelViewModel::class.java).setVisible(true)
                TYPE_FILTER -> apiCenter.get(FilterPanelViewModel::class.java).setPanelShown(true)
                TYPE_BEAUTY -> apiCenter.get(BeautyPanel::class.java).setPanelVisible(true)
                TYPE_FLASH -> {
                    val cameraView = apiCenter.get(CameraComponent::class.java).cameraView
                    cameraView.flashOn = !cameraView.flashOn
                    val flash = getItem()
                    flash.icon = iconProvider.getIcon(TYPE_FLASH, if (cameraView.flashOn) 1 else 0)
                    apiCenter.get(ToolbarView::class.java).onItemUpdated(flash)
                }
                TYPE_FLIP -> {
                    val camera = apiCenter.get(CameraComponent::class.java)
                    camera.applyToolEvent(if (camera.queryCameraIndex() == Camera.CameraInfo.CAMERA_FACING_FRONT)
                        FrontRearChangeEvent.toRear() else FrontRearChangeEvent.toFront())
                }
            }
        }
    }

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
