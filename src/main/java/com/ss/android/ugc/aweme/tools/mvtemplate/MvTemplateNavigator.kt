package com.ss.android.ugc.aweme.tools.mvtemplate

import android.app.Activity
import android.content.Context
import android.os.Bundle
import com.ss.android.ugc.aweme.effectplatform.EffectPlatform
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.MvChoosePhotoActivity
import com.ss.android.ugc.effectmanager.common.task.EffectTaskError
import com.ss.android.ugc.effectmanager.effect.listener.EffectDownloadListener
import com.ss.android.ugc.effectmanager.effect.model.Effect

/**
 * Fetches an MV template's effect, then opens the MV media chooser for it. The chooser gives its
 * extras back with the picked media, where MvCutsameHelper reads the MV (key_select_mv_data) and
 * the session (key_short_video_context).
 */
class MvTemplateNavigator {

    /** Downloads [effect] on [platform]; without an effect the listener is told it failed. */
    fun download(platform: EffectPlatform, effect: Effect?, activity: Activity, listener: EffectDownloadListener) {
        if (effect == null) {
            listener.onFail(null, EffectTaskError(-1, "no effect"))
            return
        }
        platform.downloadEffect(effect, listener)
    }

    fun navigate(activity: Activity, selection: EffectSelection, shortVideoContext: ShortVideoContext) {
        launch(activity, selection, shortVideoContext)
    }

    companion object {
        /** The chooser's request code (its result goes back to the page that opened it). */
        const val REQUEST_CHOOSE_MEDIA = 10112

        @JvmField
        val navigator = MvTemplateNavigator()

        @JvmStatic
        fun launch(context: Context, selection: EffectSelection, shortVideoContext: ShortVideoContext) {
            val activity = context as? Activity ?: return
            val extras = Bundle()
            extras.putParcelable("key_select_mv_data", selection)
            extras.putParcelable("key_short_video_context", shortVideoContext)
            MvChoosePhotoActivity.launcher.open(activity, extras, REQUEST_CHOOSE_MEDIA, REQUEST_CHOOSE_MEDIA)
        }
    }
}
