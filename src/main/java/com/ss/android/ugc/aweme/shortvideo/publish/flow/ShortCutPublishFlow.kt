/*
 * Publishes an edited session through a shortcut path. The constructor reads entry flags from the
 * input bundle and turns off draft saving for simple-shoot sessions. realPublish sets privacy,
 * marks the session as a shortcut publish, clears post metadata, optionally saves a draft, and
 * then calls the inherited gotoPublish, which ends in toMainActivity. toMainActivity reports
 * publish events and opens a route built from the session and the bundle flags.
 */
package com.ss.android.ugc.aweme.shortvideo.publish.flow

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.app.event.EventMapBuilder
import com.ss.android.ugc.aweme.router.PublishRouter
import com.ss.android.ugc.aweme.br.util.MonitorReporter
import com.ss.android.ugc.aweme.common.EventLogger
import com.ss.android.ugc.aweme.draft.model.VideoCategoryParam
import com.ss.android.ugc.aweme.port.`in`.AVEnv
import com.ss.android.ugc.aweme.property.ShortCutPublishPermission
import com.ss.android.ugc.aweme.shortvideo.AutoSaveHelper
import com.ss.android.ugc.aweme.shortvideo.edit.EditEventReporter
import com.ss.android.ugc.aweme.shortvideo.edit.EditSession
import com.ss.android.ugc.aweme.shortvideo.mob.ShortVideoMob
import com.ss.android.ugc.aweme.shortvideo.publish.DraftBuilder
import com.ss.android.ugc.aweme.utils.EventLogger2

class ShortCutPublishFlow(context: FragmentActivity, inputBundle: Bundle, model: EditSession) : PublishFlow(context, model) {
    /**
     * Starts as true and is cleared in init for simple-shoot sessions. realPublish reads it to
     * decide whether a draft is saved before navigating.
     */
    private var shouldSaveDraft = true

    private val enterFromLive : Boolean
    private val enterFromOtherPlatform : Boolean
    private val stickPointType : Int
    @JvmField
    val musicRecType : Int
    private val fastPublish : Boolean

    init{
        enterFromLive = inputBundle.getBoolean("extra_enter_from_live", false)
        enterFromOtherPlatform = inputBundle.getBoolean("enter_record_from_other_platform", false)
        stickPointType = inputBundle.getInt("extra_stick_point_type", 0)
        // Defaults to -1 when absent. toMainActivity adds music_rec_type to the publish event only
        // when the value is 0 or greater.
        musicRecType = inputBundle.getInt("music_rec_type", -1)
        fastPublish = inputBundle.getBoolean("review_video_fast_publish", false)
        if (model.isSimpleShootMode) {
            shouldSaveDraft = false
        }
    }

    override fun realPublish() {
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 178314).isSupported) {
            return
        }

        model.isPrivate = getPrivateSettingsBeforePublish()

        model.isFromShortCutPublish = true

        // Runs after privacy is set and before any draft save, so a saved draft carries the
        // cleared fields.
        cleanDataForTikTok()

        if (AVEnv.CHILD_MODE_SERVICE.isChildMode()) {
            MonitorReporter.reportLog("aweme_child_mode_publish", null)
        }

        // Both branches end in gotoPublish. When a draft is wanted it is saved first, so it exists
        // before the publish route opens.
        if (shouldSaveDraft) {
            saveDraftBeforePublish()
            gotoPublish()
        } else {
            gotoPublish()
        }

    }

    private fun cleanDataForTikTok() {
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 178312).isSupported) {
            return
        }
        model.title = null
        model.structList = null

        model.challenges = null
        model.commentSetting = 0
        model.reactDuetSetting = 0
        model.poiId = null
        model.poiName = null
        model.latitude = null
        model.longitude = null
        model.commerceData = null
        model.shopDraftId = null

        model.hotSpotTag = null
        model.sentenceId = null

        // When auto-save is on, the save model is rebuilt through AutoSaveHelper with argument 1.
        // Otherwise it is set to null.
        model.mSaveModel = if (AVEnv.SP_SERIVCE.autoSaveVideo().get()) AutoSaveHelper.buildAutoSaveModel(model.mSaveModel, 1) else null

        // The threshold is inclusive: a 61000 length gets category index 126, while 60999 keeps
        // its current category.
        if (model.videoLength >= 61000) {
            model.videoCategory = VideoCategoryParam(categoryIndex = 126)
        }
    }


    /**
     * A permission value of 0 gives 0, and any other value, e.g. 1, gives 2.
     */
    private fun getPrivateSettingsBeforePublish() : Int {
        val result = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 178313)
        if (result.isSupported) {
            return result.result as Int
        }
        return if (ShortCutPublishPermission.getValue() == 0) {
            0
        } else {
            2
        }
    }

    override fun toMainActivity() {
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 178315).isSupported) {
            return
        }
        // Once the activity is finishing, nothing is reported and no route is opened.
        if (!context.isFinishing) {
            AVEnv.STICKER_SERVICE.onStickerPublished(context, model.mStickerID)
            EventLogger2.onPublishStart()
            ShortVideoMob.onPublish(model)

            // Every publish event gets enter_from and is_fast_shoot, which is "1" or "0" from
            // isFastShoot.
            ShortVideoMob.sendPublishEvent(context, model) { eventMapBuilder -> run {
                eventMapBuilder.appendParam("enter_from", "video_edit_page").appendParam("is_fast_shoot", if(model.isFastShoot()) "1" else "0")
                if (musicRecType >= 0) {
                    eventMapBuilder.appendParam("music_rec_type", musicRecType)
                }
            }}

            // The route depends on the session and on the stick point type, other-platform, live
            // and fast-publish flags read in init.
            val path = DraftBuilder.buildPublishRoute(model, stickPointType, enterFromOtherPlatform, enterFromLive, fastPublish)
            PublishRouter.getInstance().open(context, path)

            // The download event is logged only for sessions saved locally, with group_id left
            // empty.
            if (model.isSaveLocal()) {
                EventLogger.onEvent("download", EventMapBuilder().appendParam("scene_id", 1004)
                        .appendParam("creation_id", model.creationId)
                        .appendParam("group_id", "")
                        .appendParam("enter_from", "video_post_page")
                        .appendParam("content_type", EditEventReporter.getContentType(model))
                        .appendParam("download_type", "self")
                        .appendParam("download_method", "download_with_publish").params)
            }
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

}
