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
 * Page-opening entry points. Most calls come in Activity and Context overloads, and the ForResult
 * forms take a requestCode so the result can be matched.
 */
interface ShortVideoRouter {
    fun openPhotoPage(activity: Activity, photoContext: PhotoContext, requestCode: Int)

    fun openStitchPage(activity: Activity, stitchParams: StitchParams, musicPath: String)

    fun openActivity(activity: Activity, intent: Intent)

    fun openActivity(context: Context, intent: Intent)

    fun openActivityForResult(activity: Activity, intent: Intent, requestCode: Int)

    fun openActivityForResult(context: Context, intent: Intent, requestCode: Int)

    /**
     * Takes both a requestCode and an extras Int. Keep the two distinct when calling.
     */
    fun openActivityWithBundle(activity: Activity, bundle: Bundle, requestCode: Int, extras: Int)

    fun openMediaPage(
        activity: Activity,
        mediaModel: MediaModel,
        effect: Effect,
        commonParams: ShortVideoCommonParams
    )

    fun openPhotoMoviePage(activity: Activity, photoMovieContext: PhotoMovieContext, requestCode: Int)

    /**
     * Unlike the Activity overload, this one takes a music list and no requestCode, so it gets no
     * result back.
     */
    fun openPhotoMoviePage(
        context: Context,
        photoMovieContext: PhotoMovieContext,
        musicList: List<AVMusic>,
    )

    fun startPage(activity: Activity, intent: Intent)

    fun startPageForResult(activity: Activity, intent: Intent, requestCode: Int)

    fun startPageForResult(context: Context, intent: Intent, requestCode: Int)

    fun launchPage(activity: Activity, intent: Intent)

    fun launchPageForResult(activity: Activity, intent: Intent, requestCode: Int)
}
