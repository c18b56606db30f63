/*
 * Builds the text sticker logic component for the container. It combines the scene, the scene's
 * edit text data, a watermark rect provider bound to the scene and a maximum sticker count read
 * from app settings. A Robust patch may replace the returned component.
 */
package com.ss.android.ugc.gamora.editor.sticker.core

import com.bytedance.als.LogicComponent
import com.bytedance.als.dsl.ComponentDescriptor
import com.bytedance.objectcontainer.ComponentProvider
import com.bytedance.objectcontainer.ObjectContainer
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.port.`in`.AppServices
import com.ss.android.ugc.gamora.editor.sticker.text.EditTextStickerComponent

class TextStickerComponentFactory(
    private val descriptor: ComponentDescriptor,
    private val scene: EditStickerScene,
) : ComponentProvider() {
    override fun provide(container: ObjectContainer): Any {
        val result = PatchProxy.proxy(arrayOf<Any?>(container), this, changeQuickRedirect, false, 206057)
        if (result.isSupported) {
            return result.result as LogicComponent
        }
        // The setting is cast to Int?, so null passes through, but a non-null value that is not an
        // Int would throw ClassCastException.
        var maxStickerCount = AppServices.getInstance().getSettings().getMaxStickerCount().getValue() as Int?
        // A missing or 0 configured value falls back to the default of 30
        if (maxStickerCount != null && maxStickerCount != 0) {
            // Example: a configured value of 50 gives a cap of 50, while null or 0 takes the else
            // branch and gives 30.
            maxStickerCount = AppServices.getInstance().getSettings().getMaxStickerCount().getValue() as Int
        } else {
            maxStickerCount = 30
        }
        // getEditTextData() is read once here and handed to the new component, and each provide
        // call builds a new LiveWatermarkRectProvider for the same scene.
        return EditTextStickerComponent(
            container,
            scene,
            2131175087,
            scene.getEditViewModel().getEditTextData(),
            LiveWatermarkRectProvider(scene),
            maxStickerCount,
        )
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
