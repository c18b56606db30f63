package com.ss.android.ugc.aweme.tools.mvtemplate.cutsame2

import android.graphics.Bitmap
import com.ss.android.ugc.aweme.media.MediaSelectionParams
import com.ss.android.ugc.aweme.media.MvSourceItem
import com.ss.android.ugc.aweme.tools.mvtemplate.EffectSelection
import com.ss.android.ugc.aweme.tools.mvtemplate.bitmap.BitmapUtils
import com.ss.android.ugc.aweme.tools.mvtemplate.bitmap.TempPathBuilder
import com.ss.android.ugc.aweme.tools.mvtemplate.preview.computeCropRect
import com.ss.android.ugc.util.MediaUtil
import org.json.JSONObject

/** Prepares the chosen pictures of a cut-same MV for its template. */
object CutsameMediaUtils {

    /**
     * The template's frame as (width, height, longest side a picture is scaled to): "mv_width" and
     * "mv_height" from its effect's extra, 720 x 1280 without them, and 1920.
     */
    @JvmStatic
    fun getCropInfo(selection: EffectSelection): Triple<Int, Int, Int> {
        val extra = runCatching { JSONObject(selection.effect?.extra ?: "{}") }.getOrDefault(JSONObject())
        return Triple(extra.optInt("mv_width", 720), extra.optInt("mv_height", 1280), 1920)
    }

    /**
     * Scales the picture at [path] to fit the longest side in [cropInfo] and adds the copy to
     * [params]' chosen media, with its size and the crop that fits the template's frame; a picture
     * that cannot be read or written adds nothing.
     */
    @JvmStatic
    fun prepareMedia(path: String, params: MediaSelectionParams, cropInfo: Triple<Int, Int, Int>) {
        val target = TempPathBuilder.buildResizeTmpPath(".jpg")
        if (!BitmapUtils.resizeBitmap(path, target, cropInfo.third, cropInfo.third, 90, Bitmap.CompressFormat.JPEG)) return
        val info = MediaUtil.getImageInfo(target)
        params.selectMediaList.add(target)
        params.sourceItemList.add(MvSourceItem(path).also { item ->
            item.source = target
            item.setOriginFilePath(target)
            item.width = info.width
            item.height = info.height
            item.type = "photo"
            item.mvItemCrop = computeCropRect(info, cropInfo.first, cropInfo.second)
        })
    }
}
