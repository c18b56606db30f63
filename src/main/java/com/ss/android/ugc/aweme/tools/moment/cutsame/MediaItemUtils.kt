package com.ss.android.ugc.aweme.tools.moment.cutsame

import android.content.Context
import android.view.View
import com.bytedance.common.utility.UIUtils
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.cut_android.PrepareListenerAdapter
import com.ss.android.ugc.cut_android.applyItems
import com.ss.android.ugc.cut_android.toTextSegments
import com.ss.android.ugc.cut_android.TemplateSource
import com.ss.android.ugc.cut_ui.CutSource
import cn.everphoto.template.model.EpTemplate
import com.ss.android.ugc.cut_ui.ItemCrop as CropRect
import com.ss.android.ugc.cut_ui.MediaItem
import com.ss.android.ugc.cutsame.model.autogen.TemplateModel
import kotlin.jvm.JvmStatic

/**
 * 基于模板替换视频更新 [MediaItem] 的工具类
 */
object MediaItemUtils {
    @JvmField
    var patchRedirect: ChangeQuickRedirect? = null

    /** The preview's scale while the media panel (208dp) is open, so the video fits above it. */
    @JvmField
    var previewScale: Float = 1f

    /** How far the scaled preview moves up (px) while the media panel is open. */
    @JvmField
    var previewTranslationY: Float = 0f

    /** The layout values that the text panel's box takes over (MomentTemplatePanel.BoxDataInitializer). */
    @JvmField
    var columnCount: Int = 0
    @JvmField
    var rowCount: Int = 0
    @JvmField
    var offsetY: Float = 0f
    @JvmField
    var rotation: Float = 0f

    /**
     * The template's slots filled with the moment's own media: each slot whose material id a
     * segment names takes that segment's file; the other slots keep the template's.
     */
    @JvmStatic
    fun mergeOriginInfo(segments: List<EpTemplate.SegmentInfo>?, items: List<MediaItem>): MutableList<MediaItem> =
        items.mapTo(ArrayList()) { item ->
            segments?.firstOrNull { it.materialId == item.materialId }?.let { item.copy(path = it.path, sourcePath = it.path) } ?: item
        }

    /** The template source that plays [mediaItems] and [textItems] in the template of [cutSource]. */
    @JvmStatic
    fun createTemplateSource(mediaItems: List<MediaItem>, textItems: List<com.ss.android.ugc.cut_ui.CompressResultMeta>,
                             cutSource: CutSource, context: Context, md5: String): TemplateSource =
        TemplateSource(context, cutSource, null, md5).apply {
            setPrepareListener(TemplateLoadCallback(this, context, mediaItems, textItems))
        }

    /** Reads the preview's full height and works out its size above the open media panel. */
    @JvmStatic
    fun calculateOriginalSize(view: View) {
        val height = view.layoutParams?.height?.takeIf { it > 0 } ?: view.height
        if (height <= 0) return
        val panel = UIUtils.dip2Px(view.context, 208f)
        previewScale = (height - panel) / height
        previewTranslationY = -panel / 2
    }

    /**
     * 对 [mediaItems] 中的 MediaItem 应用模板中对应 MediaItem 的裁剪方式
     *
     * @param mediaItems 可编辑视频源，会在此函数返回后包含模板的裁剪信息
     * @param templateSource 模板，用于查询 [mediaItems] 的裁剪信息
     */
    @JvmStatic
    fun applyTemplateCrops(mediaItems: MutableList<MediaItem>, templateSource: TemplateSource) {
        // If a Robust patch handles this call, the patch runs instead and the list is left
        // untouched.
        if (PatchProxy.proxy(arrayOf(mediaItems, templateSource), null, patchRedirect, true, 195342).isSupported) {
            return
        }
        val templateSegments = templateSource.getVideoSegments()
        mediaItems.forEachIndexed { index, mediaItem ->
            templateSegments.firstOrNull { it.materialId == mediaItem.materialId }?.let {
                // Assigning by index during forEachIndexed does not change the list size, so
                // iteration stays valid.
                mediaItems[index] = mediaItems[index].copy(
                    crop = it.crop.transform()
                )
            }
        }
    }

    /**
     * 根据模板返回的信息寻找 [newItem] 并更新对应的 [mediaItem][MediaItem]
     *
     * matching 规则为 materialId 相同，更新字段为
     * - [filter][MediaItem.filter]
     * - [timeOffset][MediaItem.timeOffset]
     * - [crop][MediaItem.crop]
     * - [extra][MediaItem.extra]
     *
     * @return 替换返回的 MediaItem 的旧值，如果未找到要替换的 MediaItem，返回 null
     */
    @JvmStatic
    fun replaceMediaItem(mediaItems: MutableList<MediaItem>?, newItem: MediaItem): Pair<Int, MediaItem>? {
        val patch =
            PatchProxy.proxy(arrayOf(mediaItems, newItem), null, patchRedirect, true, 195343)
        if (patch.isSupported) {
            // Here the patch's result is returned as is and the body below is skipped.
            return patch.result as Pair<Int, MediaItem>?
        }
        // A null list is treated like a list with no match, so the function returns null.
        val index = mediaItems?.indexOfFirst { it.materialId == newItem.materialId } ?: -1
        return if (index != -1) {
            // set returns the element it replaced, so the pair holds the index and the pre-update
            // item.
            index to mediaItems!!.set(index, mediaItems[index].copy(filter = newItem.filter,
                timeOffset = newItem.timeOffset,
                crop = newItem.crop, extra = newItem.extra))
        } else null
    }

    /**
     * Feeds the chosen videos and texts into the template source while it prepares.
     */
    class TemplateLoadCallback(
        private val templateSource: TemplateSource,
        private val context: Context,
        private val videoItems: List<MediaItem>,
        private val textItems: List<com.ss.android.ugc.cut_ui.CompressResultMeta>
    ) :
        PrepareListenerAdapter() {
        companion object {
            @JvmField
            var patchRedirect: ChangeQuickRedirect? = null
        }

        override fun onError(code: Int, message: String?) {
            if (PatchProxy.proxy(arrayOf(code, message), this, patchRedirect, false, 195338).isSupported) {
                return
            }
            super.onError(code, message)
        }

        override fun onPreSuccess(templateModel: TemplateModel?) {
            if (PatchProxy.proxy(arrayOf(templateModel), this, patchRedirect, false, 195336).isSupported) {
                return
            }
            super.onPreSuccess(templateModel)
            // Runs after the base class has handled the pre-success step, so the segments are
            // replaced last.
            templateSource.videoSegments = applyItems(templateSource.videoSegments, videoItems)
            // Text segments are rebuilt from textItems alone and do not keep the template's own
            // text segments.
            templateSource.textSegments = toTextSegments(textItems)
        }

        override fun onSuccess(templateModel: TemplateModel?) {
            if (PatchProxy.proxy(arrayOf(templateModel), this, patchRedirect, false, 195337).isSupported) {
                return
            }
            super.onSuccess(templateModel)
        }
    }

    /**
     * Converts each edge to Float and keeps left, top, right, bottom in the same order.
     */
    private fun com.ss.android.ugc.cutsame.model.autogen.Crop.transform(): CropRect {
        val patch = PatchProxy.proxy(arrayOf(this), this@MediaItemUtils, patchRedirect, false, 195345)
        return if (patch.isSupported) {
            patch.result as CropRect
        } else CropRect(
            upperLeftX.toFloat(),
            upperLeftY.toFloat(),
            lowerRightX.toFloat(),
            lowerRightY.toFloat()
        )
    }
}

/**
 * The index of the item of this list that has [item]'s material id, and [item]; null when the
 * list is null or holds no such item.
 */
fun List<MediaItem>?.getChangePositions(item: MediaItem): Pair<Int, MediaItem>? {
    val index = this?.indexOfFirst { it.materialId == item.materialId } ?: -1
    return if (index != -1) index to item else null
}
