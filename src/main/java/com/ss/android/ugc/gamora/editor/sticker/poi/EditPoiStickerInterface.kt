/*
 * Declares the operations other parts of the editor call on the POI sticker. They cover turning a
 * sticker file into placed sticker data, applying effects, setting POI data and editability,
 * showing or hiding the panel, and reading back POI and interaction details.
 */
package com.ss.android.ugc.gamora.editor.sticker.poi

import bolts.Task
import com.bytedance.als.ComponentApi
import com.ss.android.ugc.aweme.editSticker.compile.StickerInfo
import com.ss.android.ugc.aweme.editSticker.interact.StickerBoundsChecker
import com.ss.android.ugc.aweme.sticker.data.InteractStickerStruct
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.vesdk.VESize

interface EditPoiStickerInterface : ComponentApi {
    /**
     * Returns a bolts Task that later yields the StickerInfo for the sticker at stickerPath,
     * placed at xPos, yPos with the given width and height.
     */
    fun compileSticker(
        stickerPath: String,
        xPos: Int,
        yPos: Int,
        width: Int,
        height: Int
    ): Task<StickerInfo>

    fun applyEffect(effect: Effect)

    fun setVideoSize(size: VESize)
    fun setPoiId(id: String)
    fun setPoiEditable(editable: Boolean)

    /**
     * 清空全部状态
     */
    fun clearState()

    /**
     * 设置POI标题文字
     */
    fun setPoiTitle(title: String)
    fun showPanel()
    fun hidePanel()

    /**
     * 获取Poi相关信息
     */
    fun isPoiSet(): Boolean
    fun getPoiId(): String?
    fun getPoiName(): String?

    /**
     * 获取贴纸相关组件
     */
    fun getInteractComponent(): StickerBoundsChecker?
    fun getInteractStruct(): InteractStickerStruct

    fun isInteractEnabled(): Boolean

    fun refresh()
    fun commit()
}
