/*
 * Puts a shot photo into the device gallery through one static call that takes the record page's
 * camera, context, filter, beauty and sticker parts along with the path.
 */
package com.ss.android.ugc.aweme.servicimpl

import androidx.fragment.app.FragmentActivity
import com.bytedance.creativex.recorder.filter.core.FilterRecorder
import com.ss.android.ugc.aweme.photo.gallery.GalleryHelper
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.shortvideo.beauty.RecordBeautyView
import com.ss.android.ugc.aweme.shortvideo.ui.component.CameraComponent
import com.ss.android.ugc.gamora.recorder.sticker.sticker_core.StickerCore

/** Saves a shot photo once [PhotoPathCallable] has written it as a PNG: it is added to the gallery. */
object PhotoSaveHelper {

    @JvmStatic
    fun savePhoto(
        activity: FragmentActivity,
        cameraComponent: CameraComponent,
        photoFilePath: String,
        shortVideoContext: ShortVideoContext,
        filterModule: FilterRecorder,
        beautyModule: RecordBeautyView,
        stickerModule: Lazy<StickerCore>
    ) {
        // stickerModule is a Kotlin Lazy that is never read here, so the call does not build a
        // StickerCore.
        GalleryHelper.addToGallery(activity, photoFilePath)
    }
}
