/*
 * Drives template editing and hands its output to the publish edit page. startCutSame installs the
 * effect, logging and cache globals and launches the template page under request code 10111.
 * onCutSameResult turns that page's compile output into an edit-page Intent through
 * buildCutSameIntent, which tags it with request code 10112. onRestoreCutSameResult takes a 10112
 * result carrying a DraftCutSameData and reopens the saved workspace, again under 10111.
 * onCompressResult handles a separate 10110 result. Callers pass each activity result through
 * these methods, and each one ignores request codes other than its own.
 */
package com.ss.android.ugc.aweme.tools.mvtemplate.cutsame

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import com.ss.android.ugc.aweme.draft.model.DraftCutSameData
import com.ss.android.ugc.aweme.shortvideo.VideoImportInfo
import com.ss.android.ugc.aweme.shortvideo.PublishManager
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.shortvideo.edit.VEVideoPublishEditActivity
import com.ss.android.ugc.aweme.shortvideo.edit.model.EditVideoSegment
import com.ss.android.ugc.aweme.shortvideo.edit.model.PreviewDefaults
import com.ss.android.ugc.aweme.shortvideo.edit.model.SinglePreviewFactory
import com.ss.android.ugc.aweme.shortvideo.edit.model.VideoCutInfo
import com.ss.android.ugc.aweme.shortvideo.edit.model.VideoFileInfo
import com.ss.android.ugc.aweme.shortvideo.MvUploadStruct
import com.ss.android.ugc.aweme.shortvideo.model.AVTextExtraStructHelper
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.MvTemplateUtils
import com.ss.android.ugc.aweme.shortvideo.cache.MediaFile
import com.ss.android.ugc.aweme.tools.cutsamemv.cache.CutSameMvCache
import com.ss.android.ugc.aweme.tools.cutsamemv.model.MvItem
import com.ss.android.ugc.aweme.tools.mvtemplate.EffectSelection
import com.ss.android.ugc.aweme.tools.mvtemplate.MvPublishResultHandler
import com.ss.android.ugc.aweme.tools.mvtemplate.bitmap.MvTemplateCleaner
import com.ss.android.ugc.aweme.video.VideoFileUtils
import com.ss.android.ugc.log.Logger
import com.ss.android.ugc.cut_ui.ActivityResultStub
import com.ss.android.ugc.cut_ui.CutResultData
import com.ss.android.ugc.cut_ui.playback.PlayIntents
import com.ss.android.ugc.aweme.tools.cutsamemv.CutSameMvManager
import com.ss.android.ugc.effect.factory.EffectManagerFactory
import com.ss.android.ugc.tools.utils.CollectionUtils3
import com.ss.android.ugc.tools.utils.LogUtils
import com.ss.android.ugc.tools.view.widget.TipToast
import com.ss.android.vesdk.VEUtils
import java.io.Serializable

/**
 * Starts the cut same flow and forwards its results to the publish edit page.
 */
object CutSameManager2 {
    /**
     * Set only by startCutSame, and only when the context's media source passes
     * MvTemplateUtils.isValid; otherwise it keeps the value from an earlier call.
     */
    private var cutSameData: MvItem? = null
    private var shortVideoContext: ShortVideoContext? = null

    @JvmStatic
    fun getCutSameData(): MvItem? = cutSameData

    @JvmStatic
    fun getShortVideoContext(): ShortVideoContext? = shortVideoContext

    /**
     * Reopens a saved workspace rather than a template; the result comes back under 10111, so
     * onCutSameResult handles it the same way as a fresh template.
     */
    private fun launchCutSameCompile(activity: Activity?, restoreData: DraftCutSameData?, resultStub: ActivityResultStub) {
        if (activity == null || activity.isFinishing) return
        if (restoreData == null || TextUtils.isEmpty(restoreData.workspaceId)) {
            return
        }
        // The isEmpty check above has already returned for a null workspaceId.
        val intent = PlayIntents.createWorkspaceIntent(activity, restoreData.workspaceId!!)
        // A null intent means nothing is launched and the method returns silently.
        if (intent != null) {
            val reporter = CutsameEventLogger("cutsame.aweme")
            reporter.putBinder(intent, "reporter")
            resultStub.putBinder(intent, "result_receiver")
            // Restricts resolution to this app's own package.
            intent.setPackage(activity.packageName)
            activity.startActivityForResult(intent, 10111)
        }
    }

    /**
     * Returns without adding anything when the context or its parameter is null, so the edit page
     * then gets none of these publish extras.
     */
    private fun putPublishExtras(context: Context, intent: Intent, shortVideoContext: ShortVideoContext?) {
        if (shortVideoContext == null) {
            return
        }
        val param = shortVideoContext.parameter
        if (param == null) {
            return
        }
        val publishManager = PublishManager.inst()
        val challenges = publishManager.challenges
        intent.putExtra("challenge", challenges as java.io.Serializable)
        intent.putExtra("shoot_way", param.shootWay)
        intent.putExtra("creation_id", param.creationId)
        intent.putExtra("shoot_mode", param.shootMode)
        intent.putExtra("draft_id", param.draftId)
        intent.putExtra("origin", 1)
        intent.putExtra("content_type", "mv")
        intent.putExtra("content_source", "upload")
        intent.putExtra("task_id", shortVideoContext.taskId)
        intent.putExtra("tag_id", shortVideoContext.tagId)
        intent.putExtra("comment_video_model", shortVideoContext.commentVideoModel as java.io.Serializable?)
        intent.putExtra("activity_video_type", shortVideoContext.activityVideoType)
        // With no hashtags, no mentions and no comment video, only the three tools-line extras are
        // added, and no title or struct_list is written.
        if ((shortVideoContext.hashTags == null || shortVideoContext.hashTags.isEmpty()) &&
                (shortVideoContext.mentionedUsers == null || shortVideoContext.mentionedUsers.isEmpty()) &&
                !shortVideoContext.isCommentVideo) {
            intent.putExtra("poi_data_in_tools_line", shortVideoContext.poiData)
            intent.putExtra("new_selected_method", shortVideoContext.newSelectedMethod)
            intent.putExtra("commerce_data_in_tools_line", shortVideoContext.commerceData)
            return
        }
        // The title is built as "#tag " for each hashtag, then "@nick " for each mention, then the
        // comment text.
        val builder = StringBuilder()
        if (!shortVideoContext.hashTags.isNullOrEmpty()) {
            for (name in shortVideoContext.hashTags) {
                builder.append("#").append(name).append(" ")
            }
        }
        val structList = ArrayList<Any>()
        if (!shortVideoContext.mentionedUsers.isNullOrEmpty()) {
            for (taskMentionedUser in shortVideoContext.mentionedUsers) {
                if (!TextUtils.isEmpty(taskMentionedUser.nickname)) {
                    builder.append("@").append(taskMentionedUser.nickname).append(" ")
                    // lastIndexOf finds the copy just appended at the end. For example, with "#a
                    // @bob " the index is 4, so start is 3 and end is 3+1+3=7, and the range 3..7
                    // covers "@bob".
                    val start = builder.lastIndexOf(taskMentionedUser.nickname
                            ?: "") - 1 // -1 so that the leading @ is part of the range
                    val end = start + 1 + (taskMentionedUser.nickname?.length ?: 0)
                    val uid = taskMentionedUser.userId
                    structList.add(AVTextExtraStructHelper.createAtStruct(start, end, uid, taskMentionedUser.secUid))
                }
            }
        }
        // The comment text comes from a format resource filled with "@" plus the user name. Its
        // range is found by the same lastIndexOf-minus-one rule, so it relies on the '@' sitting
        // directly before the name.
        if (shortVideoContext.isCommentVideo) {
            val commentModel = shortVideoContext.commentVideoModel
            val nickName = context.getString(2131560624, "@" + commentModel?.userName)
            builder.append(nickName)
            builder.append(" ")
            val start = builder.lastIndexOf(commentModel?.userName
                    ?: "") - 1 // -1 so that the leading @ is part of the range
            val end = start + 1 + (commentModel?.userName?.length ?: 0)
            // Falls back to "0" when there is no comment model or user id.
            val uid = commentModel?.userId ?: "0"
            structList.add(AVTextExtraStructHelper.createCommentStruct(start, end, uid))
        }
        intent.putExtra("struct_list", structList as java.io.Serializable)
        // Writes the built title back into the caller's ShortVideoContext, so it stays visible
        // there after this call.
        shortVideoContext.videoTitle = builder.toString()
        intent.putExtra("video_title", shortVideoContext.videoTitle)
        intent.putExtra("poi_data_in_tools_line", shortVideoContext.poiData)
        intent.putExtra("new_selected_method", shortVideoContext.newSelectedMethod)
        intent.putExtra("commerce_data_in_tools_line", shortVideoContext.commerceData)
    }

    /**
     * Returns null when the compiled file does not exist. Otherwise it copies that file into a
     * fresh MediaFile workspace and builds the preview from the copy. It then assembles the draft
     * data, upload struct and publish extras that the edit page reads.
     */
    fun buildCutSameIntent(context: Context, compileData: CutResultData, cutSameData: MvItem?, shortVideoContext: ShortVideoContext?): Intent? {
        val outFilePath: String? = compileData.conactFilePath
        if (!VideoFileUtils.checkFileExists(outFilePath)) {
            return null
        }
        val workspace = MediaFile.createEmpty()
        val output = workspace.concatVideoFile
        VideoFileUtils.copyFile(outFilePath, output.absolutePath)
        val previewFactory = SinglePreviewFactory()
        val previewInfo = previewFactory.buildPreviewInfo(EditVideoSegment(
                workspace.concatVideoFile.path, "",
                PreviewDefaults.fromPath(workspace.concatVideoFile.path)
        ))
        val data = Intent()
        data.putExtra("workspace", workspace as Parcelable)
        data.putExtra("extra_edit_preview_info", previewInfo as Parcelable)
        // Filled by VEUtils.getVideoFileInfo; the import info below reads fixed slots of it and is
        // added only when the call returns 0.
        val result = IntArray(10)
        val code: Int = VEUtils.getVideoFileInfo(outFilePath!!, result)
        if (code == 0) {
            val mediaItems = ArrayList<VideoImportInfo>()
            mediaItems.add(VideoImportInfo(result[0], result[1], result[6], result[8], outFilePath, result[3], result[3], null, null, result[7]))
            data.putParcelableArrayListExtra("extra_import_video_info_list", mediaItems)
        }
        // With a null cutSameData, or one without music, Kotlin's toString on a null gives the
        // literal text "null" for the ids.
        val cutSameDataCache = DraftCutSameData(compileData.conactFilePath, compileData.conactWorkspaceId,
                compileData.originTextList, compileData.lastTextList, cutSameData?.id.toString(),
                cutSameData?.extra?.music?.id.toString())
        var cutSameDataCached = cutSameDataCache
        // Marks the draft as coming from the open SDK and keeps the template's share id and client
        // key, so a restore can carry them back.
        if (shortVideoContext != null && shortVideoContext.isFromOpenSdk) {
            cutSameDataCached = cutSameDataCached.copy(fromOpenSdk = true, openShareId = cutSameData?.extra?.openShareId,
                    openClientKey = cutSameData?.extra?.openClientKey)
        }

        if (shortVideoContext?.editVideoModel != null) {
            data.putExtra("micro_app_info", shortVideoContext.editVideoModel as Serializable)
        }
        // Only video items become segments; non-video items are dropped. If none are videos, the
        // draft still gets an empty list in place of the original.
        if (!CollectionUtils3.isNullOrEmpty(compileData.editMediaItemList)) {
            val items = compileData.editMediaItemList
            val list = ArrayList<EditVideoSegment>()
            for (item in items!!) {
                if (item.isVideo) {
                    val segment = EditVideoSegment(item.path, null,
                            VideoFileInfo(item.width, item.height, item.duration, 0)
                    )
                    // The cut range starts at startTime and ends at startTime plus duration. For
                    // example, startTime 500 with duration 3000 gives 500..3500.
                    segment.videoCutInfo = VideoCutInfo(item.startTime, item.startTime + item.duration, 1f, 0)
                    list.add(segment)
                }
            }
            cutSameDataCached = cutSameDataCached.copy(editMediaItemList = list)
        }
        // 10112 is the code that onRestoreCutSameResult checks, which links the edit page's
        // restore result back to this flow.
        data.putExtra("extra_request_code", 10112)
        data.putExtra("cutsame_data", cutSameDataCached as Parcelable)

        val avUploadStruct = MvUploadStruct()
        // Like the draft ids, this becomes "null" when no item is given.
        avUploadStruct.mvThemeId = cutSameData?.id.toString()
        if (cutSameData != null) {
            avUploadStruct.mvType = cutSameData.mvType
        }
        data.putExtra("av_upload_struct", avUploadStruct as java.io.Serializable)
        // Runs last, so the title and struct list it builds are added after the workspace, draft
        // and upload data.
        putPublishExtras(context, data, shortVideoContext)
        return data
    }

    /**
     * Reads the selected template from the activity's own intent. If MvTemplateCleaner says it
     * needs server execution, it shows a dialog whose button finishes the activity.
     */
    fun handleServerExecute(activity: Activity?) {
        if (activity == null || activity.isFinishing) return
        if (activity.intent == null) return
        val selectionData = activity.intent.getParcelableExtra<EffectSelection?>("key_select_mv_data")
        val needExecute = MvTemplateCleaner.needsServerExecute(selectionData)
        LogUtils.debug("need server execute:" + needExecute + "," + selectionData?.getMvId())
        if (!needExecute) return
        MvTemplateCleaner.showServerExecuteDialog(activity, selectionData, null,
                DialogInterface.OnClickListener { _, _ ->
            activity.finish()
        })
    }

    /**
     * On success, forwards the data unchanged as the activity's result, finishes the activity and
     * reports code 0. On failure, it reports the code and message from the data, using -1 for any
     * missing code or cost.
     */
    fun onCompressResult(activity: Activity?, requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode != 10110) return
        val cost = data?.getLongExtra("cut_compress_time", -1)
        if (resultCode == Activity.RESULT_OK) {
            activity?.setResult(Activity.RESULT_OK, data)
            activity?.finish()
            CompressResultReporter.report(0, true, cost?.toInt() ?: -1, "")
            return
        }
        val code = data?.getIntExtra("cut_compress_code", -1)
        val errorMsg = data?.getStringExtra("cut_compress_error")
        val source = data?.getStringExtra("cut_compress_source")
        // A failure code of -10002 is reported but shows no toast; any other code, including a
        // missing one, shows the toast.
        if (code == null || code != -10002) {
            TipToast.makeText(activity, 2131561595, 1).show()
        }
        LogUtils.warn("cutsame compress error:" + code + ", cast time:" + cost + ", source:" + source)
        CompressResultReporter.report(code ?: -1, false, cost?.toInt() ?: -1, errorMsg)
        return
    }

    /**
     * Ignores results that are not OK, not for 10111, have no data, or arrive while the activity
     * is finishing.
     */
    fun onCutSameResult(activity: Activity?, requestCode: Int, resultCode: Int, resultData: Intent?, cutSameData: MvItem?, shortVideoContext: ShortVideoContext?) {
        if (requestCode != 10111) return
        if (resultData == null) return
        if (activity == null || activity.isFinishing) return
        if (resultCode != Activity.RESULT_OK) return
        // Setting "done" on the result Intent before launching means a second delivery of the same
        // Intent does not open the edit page twice.
        val donePublish = resultData.getBooleanExtra("done", false)
        if (donePublish) return
        resultData.putExtra("done", true)
        val compileData = resultData.getParcelableExtra<CutResultData>("compile_data")
        VEVideoPublishEditActivity.launch(activity, buildCutSameIntent(activity, compileData, cutSameData, shortVideoContext), 1)
    }

    /**
     * [bundle] extras that are passed on to the cut same page.
     */
    fun startCutSame(activity: Activity?, cutSameData: MvItem?, shortVideoContext: ShortVideoContext?, bundle: Bundle, builder: ActivityResultStub) {
        // The static fields are set only for a valid media source, but the CutSameMvCache entries
        // are always replaced, even with nulls, before the null check below.
        if (activity == null || activity.isFinishing) return
        if (MvTemplateUtils.isValid(shortVideoContext?.mediaSource)) {
            CutSameManager2.cutSameData = cutSameData
            CutSameManager2.shortVideoContext = shortVideoContext
        }
        CutSameMvCache.setItem(cutSameData)
        CutSameMvCache.setShortVideo(shortVideoContext)
        val data = cutSameData?.extra
        if (cutSameData == null || data == null) return
        // Invalid template data is rejected only for a non-null context that is not from the open
        // SDK. A null context or an open-SDK context lets invalid data continue.
        if (!data.isValid() && shortVideoContext != null && !shortVideoContext.isFromOpenSdk) {
            // mv data is not valid
            TipToast.makeText(activity, 2131562678, 1).show()
            LogUtils.warn("start cut same error data not valid:${data.templateUrl},${data.extra},${data.md5}")
            return
        }
        // The platform must be stored before the factory is registered, because
        // EffectServiceFactory reads it each time it builds a service and otherwise falls back to
        // a default EffectPlatformService.
        EffectServiceFactory.platform = CutSameMvManager.service?.getEffectPlatform(activity)
        EffectManagerFactory.setServiceFactory(com.ss.android.ugc.aweme.tools.mvtemplate.cutsame.EffectServiceFactory)
        // The log printer and initializer are installed globally on every start, before the
        // template page is launched.
        Logger.setLogPrinter(com.ss.android.ugc.aweme.tools.mvtemplate.cutsame.CutSameLogger())
        initCutSameLog()
        val templateUrl = data.templateUrl
        val intent = PlayIntents.createTemplateIntent(activity, templateUrl)
        if (intent != null) {
            val reporter = CutsameEventLogger("cutsame.aweme")
            reporter.putBinder(intent, "reporter")
            builder.putBinder(intent, "result_receiver")
            // The caller's bundle goes in first, so the explicit extras below overwrite any keys
            // they share with it.
            intent.putExtras(bundle)
            intent.putExtra("extra_opt", data.extra)
            intent.putExtra("zip_md5", data.md5)
            intent.putExtra("key_short_video_context", shortVideoContext as Parcelable?)
            intent.putExtra("key_choose_scene", 6)
            intent.setPackage(activity.packageName)
            // The result comes back under 10111, so onCutSameResult handles it.
            activity.startActivityForResult(intent, 10111)
        }
    }

    /**
     * Reads restore data from an edit-page result tagged 10112. It reopens the workspace with an
     * MvPublishResultHandler built from the given item and context as the result receiver.
     */
    fun onRestoreCutSameResult(activity: Activity?, requestCode: Int, resultCode: Int, intent: Intent?, cutSameData: MvItem?, shortVideoContext: ShortVideoContext?) {
        if (requestCode != 10112) return
        if (intent == null) return
        val restoreData = intent.getParcelableExtra<DraftCutSameData?>("restore_cutsame_data")
        if (activity != null) {
            launchCutSameCompile(activity, restoreData,
                    MvPublishResultHandler(cutSameData, shortVideoContext))
        }
    }

    /**
     * Registers CutSameInitializer as EffectManagerFactory's initializer; startCutSame calls it
     * after the service factory and log printer are set.
     */
    fun initCutSameLog() {
        EffectManagerFactory.setInitializer(CutSameInitializer)
    }
}
