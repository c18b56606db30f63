/*
 * Implements ShortVideoRouter by sending each request to its screen in the short-video flow:
 * recording, permission, cutting, stitching, photo and photo-movie publish, sticker preview,
 * drafts and video publish. Each method first offers the call to PatchProxy with the shared
 * patchRedirect and its own method id, and returns at once if a patch handles it. Otherwise it
 * either sets the target activity class on the caller's intent and starts it, or hands its
 * arguments to a launcher or static start method on the target activity. Both video-publish paths
 * run MobHelper.prepare and SmartCompileModelSetting.initComponent before anything is launched.
 */
package com.ss.android.ugc.aweme.av

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.flow.IntentFlowHelper
import com.ss.android.ugc.aweme.flow.FixTransactionTooLargeExceptionExperiment
import com.ss.android.ugc.aweme.infoSticker.customsticker.activity.CustomStickerPreviewActivity
import com.ss.android.ugc.aweme.music.media.model.MediaModel
import com.ss.android.ugc.aweme.photo.PhotoContext
import com.ss.android.ugc.aweme.photo.publish.PhotoPublishActivity
import com.ss.android.ugc.aweme.photomovie.PhotoMovieContext
import com.ss.android.ugc.aweme.photomovie.PhotoMoviePublishActivity
import com.ss.android.ugc.aweme.shortvideo.AVMusic
import com.ss.android.ugc.aweme.shortvideo.cut.VECutVideoActivity
import com.ss.android.ugc.aweme.shortvideo.edit.VEVideoPublishEditActivity
import com.ss.android.ugc.aweme.shortvideo.mob.MobHelper
import com.ss.android.ugc.aweme.shortvideo.model.ShortVideoCommonParams
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.MvChoosePhotoActivity
import com.ss.android.ugc.aweme.shortvideo.publish.SmartCompileModelSetting
import com.ss.android.ugc.aweme.shortvideo.route.ShortVideoRouter
import com.ss.android.ugc.aweme.shortvideo.stitch.StitchParams
import com.ss.android.ugc.aweme.shortvideo.stitch.StitchTrimmingActivity
import com.ss.android.ugc.aweme.shortvideo.ui.VideoPublishActivity
import com.ss.android.ugc.aweme.shortvideo.ui.VideoRecordNewActivity
import com.ss.android.ugc.aweme.shortvideo.ui.VideoRecordPermissionActivity
import com.ss.android.ugc.aweme.tools.draft.DraftBoxActivity
import com.ss.android.ugc.effectmanager.effect.model.Effect

/**
 * Holds no state of its own beyond the companion's patchRedirect, so one instance can serve any
 * number of launches.
 */
class ActivityLauncher : ShortVideoRouter {

    companion object {
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }

    override fun openPermissionActivity(activity: Activity, intent: Intent) {
        // When an installed patch supports this method, the patch has already done the work and
        // the original body is skipped.
        if (PatchProxy.proxy(arrayOf(activity,intent), this, patchRedirect, false, 143089).isSupported) {
            return
        }
        // Only points the caller's intent at VideoRecordPermissionActivity; no activity is started
        // here.
        intent.setClass(activity, VideoRecordPermissionActivity::class.java!!)
    }

    override fun openVideoPublish(activity: Activity, intent: Intent, requestCode: Int) {
        if (PatchProxy.proxy(arrayOf(activity,intent,  Integer.valueOf(requestCode)), this, patchRedirect, false, 143083).isSupported) {
            return
        }
        // Both set-up calls run before any intent is built or started, on either branch below.
        MobHelper.prepare()
        SmartCompileModelSetting.initComponent()
        // With the experiment on, a fresh Intent aimed at VideoPublishActivity is started instead
        // of the caller's, and IntentFlowHelper.transfer receives both, the new intent first; with
        // it off, the caller's intent itself is retargeted and started.
        if (FixTransactionTooLargeExceptionExperiment.isEnabled()) {
            intent.setClass(activity, VideoPublishActivity::class.java!!)
            val targetIntent = Intent(activity, VideoPublishActivity::class.java!!)
            IntentFlowHelper.transfer(targetIntent, intent)
            // The result comes back to this activity's onActivityResult under the caller's
            // requestCode.
            activity.startActivityForResult(targetIntent, requestCode)
        } else {
            intent.setClass(activity, VideoPublishActivity::class.java!!)
            activity.startActivityForResult(intent, requestCode)
        }

    }

    override fun openChoosePhoto(activity: Activity, extras: Bundle, choosePhotoRequestCode: Int, activityRequestCode:Int) {
        if (PatchProxy.proxy(arrayOf(activity,extras,  Integer.valueOf(choosePhotoRequestCode),  Integer.valueOf(activityRequestCode)), this, patchRedirect, false, 143086).isSupported) {
            return
        }
        // Same delegation as MvCutIntentFactory.startChoosePhoto; both request codes pass through
        // unchanged.
        MvChoosePhotoActivity.launcher.open(activity, extras, choosePhotoRequestCode, activityRequestCode)
    }

    override fun openCustomStickerPreview(activity: Activity, previewData: MediaModel, customSticker: Effect?, commonParams: ShortVideoCommonParams?) {
        if (PatchProxy.proxy(arrayOf(activity,previewData,customSticker,commonParams), this, patchRedirect, false, 143094).isSupported) {
            return
        }
        // customSticker and commonParams may be null and are passed on as given.
        CustomStickerPreviewActivity.launcher.open(activity, previewData, customSticker, commonParams)
    }

    override fun openPhotoPublish(activity: Activity, photoModel: PhotoContext, requestCode: Int) {
        // The request code is always 1
        if (PatchProxy.proxy(arrayOf(activity,photoModel,  Integer.valueOf(1)), this, patchRedirect, false, 143090).isSupported) {
            return
        }
        PhotoPublishActivity.startForResult(activity, photoModel, 1)
    }

    override fun openPhotoMoviePublish(activity: Activity, photoModel: PhotoMovieContext, requestCode: Int) {
        // The request code is always 1
        if (PatchProxy.proxy(arrayOf(activity,photoModel,  Integer.valueOf(1)), this, patchRedirect, false, 143088).isSupported) {
            return
        }
        PhotoMoviePublishActivity.startForResult(activity, photoModel, 1)
    }

    override fun openStitchTrimming(activity: Activity, stitchParams: StitchParams, creationId: String?) {
        if (PatchProxy.proxy(arrayOf(activity,stitchParams,creationId), this, patchRedirect, false, 143081).isSupported) {
            return
        }
        // creationId may be null and is forwarded as is.
        StitchTrimmingActivity.launcher.open(activity, stitchParams, creationId)
    }

    /**
     * Same preparation and experiment switch as openVideoPublish, but it accepts any Context and
     * starts without a request code, so no result is delivered back to the caller.
     */
    override fun startVideoPublish(activity: Context, intent: Intent) {
        if (PatchProxy.proxy(arrayOf(activity,intent), this, patchRedirect, false, 143095).isSupported) {
            return
        }
        MobHelper.prepare()
        SmartCompileModelSetting.initComponent()
        if (FixTransactionTooLargeExceptionExperiment.isEnabled()) {
            intent.setClass(activity, VideoPublishActivity::class.java!!)
            val targetIntent = Intent(activity, VideoPublishActivity::class.java!!)
            IntentFlowHelper.transfer(targetIntent, intent)
            activity.startActivity(targetIntent)
        } else {
            intent.setClass(activity, VideoPublishActivity::class.java!!)
            activity.startActivity(intent)
        }

    }

    override fun openCutVideo(context: Context, intent: Intent, requestCode: Int) {
        if (PatchProxy.proxy(arrayOf(context,intent,  Integer.valueOf(requestCode)), this, patchRedirect, false, 143091).isSupported) {
            return
        }
        VECutVideoActivity.open(context, intent, requestCode)
    }

    override fun openPhotoMovieDraft(context: Context, context1: PhotoMovieContext, audio: List<AVMusic>) {
        if (PatchProxy.proxy(arrayOf(context,context1,audio), this, patchRedirect, false, 143093).isSupported) {
            return
        }
        PhotoMoviePublishActivity.startFromDraft(context, context1, audio)
    }

    override fun openVideoRecordNew(activity: Activity, intent: Intent) {
        if (PatchProxy.proxy(arrayOf(activity,intent), this, patchRedirect, false, 143082).isSupported) {
            return
        }
        // Unlike openVideoRecordNewForResult, the start goes through ActivityStarter instead of
        // activity.startActivity, and no result is requested.
        intent.setClass(activity, VideoRecordNewActivity::class.java!!)
        ActivityStarter.start(activity, intent)
    }

    override fun openVideoRecordNewForResult(activity: Activity, intent: Intent, requestCode: Int) {
        // The request code is always 1002
        if (PatchProxy.proxy(arrayOf(activity,intent,  Integer.valueOf(1002)), this, patchRedirect, false, 143085).isSupported) {
            return
        }
        intent.setClass(activity, VideoRecordNewActivity::class.java!!)
        // The result arrives in activity.onActivityResult with request code 1002, whatever
        // requestCode the caller passed.
        activity.startActivityForResult(intent, 1002)
    }

    override fun openVideoPublishEdit(context: Context, intent: Intent, requestCode: Int) {
        // The request code is always 1
        if (PatchProxy.proxy(arrayOf(context,intent,  Integer.valueOf(1)), this, patchRedirect, false, 143092).isSupported) {
            return
        }
        VEVideoPublishEditActivity.start(context, intent, 1)
    }

    override fun openDraftBox(activity: Activity, intent: Intent) {
        if (PatchProxy.proxy(arrayOf(activity,intent), this, patchRedirect, false, 143087).isSupported) {
            return
        }
        // setClass keeps the intent's existing extras, so whatever the caller put on it reaches
        // DraftBoxActivity.
        intent.setClass(activity, DraftBoxActivity::class.java!!)
        ActivityStarter.start(activity, intent)
    }

    override fun openVideoPublishEditForResult(activity: Activity, intent: Intent, requestCode: Int) {
        // The request code is always 1
        if (PatchProxy.proxy(arrayOf(activity,intent,  Integer.valueOf(1)), this, patchRedirect, false, 143084).isSupported) {
            return
        }
        // Same call as openVideoPublishEdit, except that the caller must supply an Activity rather
        // than any Context.
        VEVideoPublishEditActivity.start(activity, intent, 1)
    }
}
