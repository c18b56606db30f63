package com.ss.android.ugc.aweme.sticker

import android.app.Activity
import android.content.Intent
import android.os.Bundle

/** The pages a sticker opens to pick its footage: the cut screen and the media chooser. */
interface StickerIntentProvider {
    fun buildCutVideoIntent(activity: Activity, intent: Intent): Intent

    fun startChoosePhoto(activity: Activity, extras: Bundle, choosePhotoRequestCode: Int, activityRequestCode: Int)

    fun buildChoosePhotoIntent(activity: Activity, extras: Bundle, choosePhotoRequestCode: Int, activityRequestCode: Int): Intent
}
