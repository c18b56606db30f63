/*
 * Decides where the user goes when an exit-record event arrives. It may first open the draft box
 * or start the main activity, and sets an OK result if asked. It then dispatches exactly one
 * RecordAction through the RecordComponentConfig dispatcher: save draft, return result, back to
 * share, or close. Three PatchProxy checks come first, and any supported one ends the handling
 * before anything else runs.
 */
package com.ss.android.ugc.aweme.shortvideo.ui

import android.app.Activity
import android.content.Intent
import com.bytedance.als.Observer
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.br.util.MonitorReporter
import com.ss.android.ugc.aweme.out.AVServiceImpl
import com.ss.android.ugc.aweme.port.`in`.AppContextHolder
import com.ss.android.ugc.aweme.port.`in`.AppServices
import com.ss.android.ugc.aweme.property.OpenCleanStorageOptimize
import com.ss.android.ugc.aweme.services.IInternalAVService
import com.ss.android.ugc.aweme.shortvideo.EventParamsBuilder
import com.ss.android.ugc.aweme.shortvideo.PublishManager
import com.ss.android.ugc.aweme.shortvideo.recordcontrol.ExitRecordEvent
import com.ss.android.ugc.aweme.shortvideo.ui.action.RecordAction
import com.ss.android.ugc.aweme.shortvideo.ui.config.RecordComponentConfig
import com.ss.android.ugc.aweme.splash.intent.SplashIntentHelper

class ExitEventObserver internal constructor(private val activity: VideoRecordNewActivity) : Observer<Any?> {

    companion object {
        @JvmField
        var redirect: ChangeQuickRedirect? = null
    }

    override fun onChanged(it: Any?) {
        if (redirect != null
                && PatchProxy.proxy(arrayOf(it), this, redirect, false, 181619).isSupported) {
            return
        }
        val event = it as ExitRecordEvent
        if (PatchProxy.proxy(arrayOf<Any?>(event), activity, VideoRecordNewActivity.patchRedirect,
                        false, 181661).isSupported) {
            return
        }
        // This check uses RecordExitHelper's redirect with a null receiver, taking the activity
        // and event as arguments.
        if (PatchProxy.proxy(arrayOf<Any?>(activity, event), null, RecordExitHelper.redirect,
                        true, 181716).isSupported) {
            return
        }
        val shortVideoContext = activity.shortVideoContext
        val dispatcher = activity.componentApi.requireApi(RecordComponentConfig::class.java)
        // Source type 1 with zero recorded segments, not opened from a draft, sends the user into
        // the draft box before the page closes. Any recorded segment skips this step.
        if (shortVideoContext.sourceType() == 1 && shortVideoContext.recordedCount == 0) {
            if (!shortVideoContext.isFromDraft()) {
                PublishManager.getInstance().prepareDraftBox()
                (AVServiceImpl.createIInternalAVServicebyMonsterPlugin(false) as IInternalAVService)
                        .draftService().enterDraftBox(activity)
            }
        }
        // The main activity is started only when the launching intent asks for it, after
        // SplashIntentHelper has processed the new intent. An exception while starting is reported
        // under "returnmain" and exit handling carries on.
        if (activity.intent.getBooleanExtra("navigate_back_to_main", false)) {
            val intent = Intent(activity, AppContextHolder.instance.getMainActivityClass())
            try {
                if (!PatchProxy.proxy(arrayOf<Any?>(activity, intent), null, RecordExitHelper.MainPageStartRedirect.redirect,
                                true, 181715).isSupported) {
                    SplashIntentHelper.processIntent(intent)
                    activity.startActivity(intent)
                }
            } catch (e: Exception) {
                MonitorReporter.report("returnmain",
                        EventParamsBuilder.newBuilder().appendParam("event", "crash").build())
            }
        }
        // This is set before any dispatch, so the result is in place whichever action follows.
        if (shortVideoContext.setResultOnExit) {
            activity.setResult(Activity.RESULT_OK)
        }
        // The branches are ordered. A draft origin wins over for-result, which wins over the
        // share-or-close choice, and each of the first two returns right away.
        if (shortVideoContext.isFromDraft()) {
            dispatcher.dispatch(RecordAction.SaveDraft(activity, activity.eventBus.mediaState(),
                    shortVideoContext, activity.recordControlApi.recordState))
            return
        }
        if (shortVideoContext.isForResult()) {
            dispatcher.dispatch(RecordAction.ReturnResult(activity, event.payload))
            return
        }
        if (shortVideoContext.sourceType() != 1) {
            // A share context is used only if it is present and the share service accepts it as
            // valid. Otherwise the page is closed.
            if (shortVideoContext.shareContext != null
                    && AppServices.get().shareService().isShareContextValid(shortVideoContext.shareContext)) {
                val shareContext = shortVideoContext.shareContext
                dispatcher.dispatch(RecordAction.BackToShare(activity, shareContext))
            } else {
                dispatcher.dispatch(RecordAction.Close(activity))
            }
            // With this option on, storage cleanup runs after the back-to-share or close action.
            // Source type 1 never reaches it.
            if (OpenCleanStorageOptimize.getValue()) {
                activity.eventBus.cleanStorage()
                return
            }
        } else {
            dispatcher.dispatch(RecordAction.Close(activity))
        }
    }

}
