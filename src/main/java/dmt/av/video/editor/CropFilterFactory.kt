package dmt.av.video.editor

import com.ss.android.ugc.aweme.media.MvItemCrop
import com.ss.android.vesdk.filterparam.VEVideoCropFilterParam

/** Turns a media item's chosen crop into the engine's crop filter. */
object CropFilterFactory {
    @JvmStatic
    fun toCropFilterParam(crop: MvItemCrop): VEVideoCropFilterParam = VEVideoCropFilterParam().apply {
        upperLeftX = crop.upperLeftX
        upperLeftY = crop.upperLeftY
        lowerRightX = crop.lowerRightX
        lowerRightY = crop.lowerRightY
    }
}
