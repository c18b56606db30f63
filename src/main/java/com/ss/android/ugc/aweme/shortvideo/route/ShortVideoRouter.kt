package com.ss.android.ugc.aweme.shortvideo.route

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.ss.android.ugc.aweme.music.media.model.MediaModel
import com.ss.android.ugc.aweme.photo.PhotoContext
import com.ss.android.ugc.aweme.photomovie.PhotoMovieContext
import com.ss.android.ugc.aweme.shortvideo.AVMusic
import com.ss.android.ugc.aweme.shortvideo.model.ShortVideoCommonParams
import com.ss.android.ugc.aweme.shortvideo.stitch.StitchParams
import com.ss.android.ugc.effectmanager.effect.model.Effect

/**
 * Page-opening entry points, from an Activity or a Context; the ones that take a requestCode start
 * their page for a result so the result can be matched.
 */
interface ShortVideoRouter {
    fun openPhotoPublish(activity: Activity, photoModel: PhotoContext, requestCode: Int)

    fun openStitchTrimming(activity: Activity, stitchParams: StitchParams, creationId: String?)

    fun openPermissionActivity(activity: Activity, intent: Intent)

    fun startVideoPublish(activity: Context, intent: Intent)

    fun openVideoPublish(activity: Activity, intent: Intent, requestCode: Int)

    fun openCutVideo(context: Context, intent: Intent, requestCode: Int)

    /**
     * Takes two request codes, the photo chooser's and the activity's. Keep the two distinct when calling.
     */
    fun openChoosePhoto(activity: Activity, extras: Bundle, choosePhotoRequestCode: Int, activityRequestCode: Int)

    fun openCustomStickerPreview(
        activity: Activity,
        previewData: MediaModel,
        customSticker: Effect?,
        commonParams: ShortVideoCommonParams?
    )

    fun openPhotoMoviePublish(activity: Activity, photoModel: PhotoMovieContext, requestCode: Int)

    /**
     * Unlike openPhotoMoviePublish, this one takes a music list and no requestCode, so it gets no
     * result back.
     */
    fun openPhotoMovieDraft(
        context: Context,
        context1: PhotoMovieContext,
        audio: List<AVMusic>,
    )

    fun openVideoRecordNew(activity: Activity, intent: Intent)

    fun openVideoRecordNewForResult(activity: Activity, intent: Intent, requestCode: Int)

    fun openVideoPublishEdit(context: Context, intent: Intent, requestCode: Int)

    fun openDraftBox(activity: Activity, intent: Intent)

    fun openVideoPublishEditForResult(activity: Activity, intent: Intent, requestCode: Int)
}
