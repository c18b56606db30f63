/*
 * Turns the media chosen for a cut-same MV template into a MediaSelectionParams result and
 * finishes the hosting activity with it. onActivityResult reads the chooser's extras into the
 * fields and starts one of two bolts chains. Without incoming algorithm data, MediaPrepareTask
 * prepares every chosen path in the background and AlgorithmContinuation picks up on the UI
 * thread. With algorithm data, SingleMediaTask prepares the first path and MaskUploadContinuation
 * sends it to one server algorithm. The first chain ends in finishWithResult, after a server mask
 * request for non-mixed picture-video templates, and the second ends in finishWithMaskData; the
 * fields set in onActivityResult are read by every later step, so it must run first.
 */
package com.ss.android.ugc.aweme.tools.mvtemplate.cutsame2

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import bolts.Continuation
import bolts.Task
import com.bytedance.ies.dmt.ui.toast.ToastUtils
import com.google.gson.Gson
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.base.utils.ListUtils
import com.ss.android.ugc.aweme.shortvideo.model.AVTextExtraStruct
import com.ss.android.ugc.aweme.music.media.model.MediaModel
import com.ss.android.ugc.aweme.media.MaskFileData
import com.ss.android.ugc.aweme.media.MediaSelectionParams
import com.ss.android.ugc.aweme.media.MvSourceItem
import com.ss.android.ugc.aweme.shortvideo.Challenge2
import com.ss.android.ugc.aweme.shortvideo.MvUploadStruct
import com.ss.android.ugc.aweme.shortvideo.PublishManager
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.shortvideo.cut.TextExtraBuilder
import com.ss.android.ugc.aweme.shortvideo.edit.model.ContactPreviewFactory
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.MediaChooserCallback
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.videoimagemixed.MediaLoader
import com.ss.android.ugc.aweme.shortvideo.model.AVETParameter
import com.ss.android.ugc.aweme.tools.mvtemplate.EffectSelection
import com.ss.android.ugc.aweme.tools.mvtemplate.bitmap.MvTemplateCleaner
import com.ss.android.ugc.aweme.tools.mvtemplate.bitmap.MvTemplateStats
import com.ss.android.ugc.aweme.tools.mvtemplate.net.LoadingDialog
import com.ss.android.ugc.aweme.tools.mvtemplate.net.MvNetCallback
import com.ss.android.ugc.aweme.tools.mvtemplate.net.NetService
import com.ss.android.ugc.aweme.tools.mvtemplate.preview.computeCropRect
import com.ss.android.ugc.aweme.tools.mvtemplate.preview.BitmapResizer
import com.ss.android.ugc.aweme.tools.mvtemplate.preview.MvAlgorithmResult
import com.ss.android.ugc.aweme.tools.mvtemplate.preview.MvPreviewEventReporter
import com.ss.android.ugc.aweme.tools.mvtemplate.setting.CutsameCompressConfig
import com.ss.android.ugc.aweme.video.VideoFileUtils
import com.ss.android.ugc.transcode.CompressConfig
import com.ss.android.ugc.transcode.OptimizeListener
import com.ss.android.ugc.transcode.OptimizeTask
import com.ss.android.ugc.tools.utils.FileUtils
import com.ss.android.ugc.util.MediaUtil
import com.ss.android.vesdk.VEUtils
import java.io.File
import java.io.Serializable
import java.util.ArrayList
import java.util.concurrent.Callable

class MvCutsameHelper(private val activity: FragmentActivity) : MediaChooserCallback {
    private var avetParameter: AVETParameter? = null
    private lateinit var selectMvData: EffectSelection
    private var algorithmData: MvAlgorithmResult? = null
    /**
     * Like selectMvData, this is assigned in onActivityResult before either chain starts; reading
     * a lateinit field before that throws.
     */
    private lateinit var shortVideoContext: ShortVideoContext
    private var challenge: Challenge2? = null
    /**
     * Copied from selectMvData. It picks the loading text, and together with isMixedTemplate it
     * decides in continueMvCutSame whether server masks are requested.
     */
    private var isPicVideoMode = false

    /**
     * Time passed in by the caller, or the current time when the extra is absent; it is forwarded
     * unchanged to the edit page.
     */
    private var enterEditTime: Long = 0

    /**
     * On success it is replaced with videoData.newMaskFileData; on error it is appended with
     * whatever partial results came back.
     */
    private val maskFileList = mutableListOf<MaskFileData>()

    private val loadingDialog by lazy { LoadingDialog(activity) }
    private val netService by lazy { NetService() }
    /**
     * Compressed outputs and plain copies both get their target path from getTargetFilePath,
     * inside the resize_bitmap_tmp directory.
     */
    private val bitmapResizer by lazy {
        BitmapResizer(MvTemplateCleaner.getDirPath("resize_bitmap_tmp"))
    }
    /**
     * Monitor shared by the MediaPrepareTask worker thread and MediaPrepareListener; it guards
     * compressDone and carries the wait/notifyAll handshake.
     */
    private val lock = Object()
    /**
     * Set only on the chain with no algorithm data. That chain is the only route to
     * finishWithResult, which reports the elapsed time.
     */
    private var startTime: Long = 0

    /**
     * Cancelling the chooser leaves all state untouched.
     */
    override fun onCancel() {
    }

    /**
     * Returns early, with no dialog shown, when no media came back, the selection extra is
     * missing, or the template has no unzip path. The later !! on effectFileUnzipPath depends on
     * that last check.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent) {
        val mediaList = data.getParcelableArrayListExtra<MediaModel>("key_choose_media_data")
        if (ListUtils.isEmpty(mediaList)) {
            return
        }
        selectMvData = data.getParcelableExtra("key_select_mv_data")?: return
        if (selectMvData.effectFileUnzipPath == null) return
        algorithmData = data.getParcelableExtra("key_algorithm_data")
        shortVideoContext = data.getParcelableExtra("key_short_video_context")
        val extraInfo = IntentExtras.getBundleExtra(data, "key_extra_info")
        challenge = extraInfo?.getSerializable("Key_mv_challenge") as Challenge2?
        enterEditTime = data.getLongExtra("extra_start_enter_edit_page", System.currentTimeMillis())

        // srcSelectMediaList holds the chosen paths in chooser order. Prepared paths go to
        // selectMediaList, so the two list sizes can be compared later.
        val mediaSelectionParams = MediaSelectionParams()
        mediaSelectionParams.isMixedTemPlate = selectMvData.isMixedTemplate
        mediaList.forEach { mediaModel ->
            mediaSelectionParams.srcSelectMediaList.add(mediaModel.filePath)
        }
        mediaSelectionParams.enableOriginAudio = selectMvData.enableOriginAudio
        this.isPicVideoMode = selectMvData.isPicVideoMode
        avetParameter = shortVideoContext.getAvetParameter()

        if (algorithmData == null) {
            startTime = System.currentTimeMillis()
            if (isPicVideoMode) {
                this.loadingDialog.show(activity.getString(R.string.Pic_video_loading))
            } else {
                this.loadingDialog.show(activity.getString(R.string.short_video_processing))
            }
            // The crop triple and compression config are read here and passed into the worker. The
            // continuation is posted to the UI thread so it can show toasts and finish the
            // activity.
            Task.callInBackground(MediaPrepareTask(mediaSelectionParams, CutsameMediaUtils.getCropInfo(selectMvData), CutsameCompressConfig.value())).continueWith(AlgorithmContinuation(mediaSelectionParams), Task.UI_THREAD_EXECUTOR)
        } else {
            this.loadingDialog.show(activity.getString(R.string.Pic_video_loading))
            // Only the first chosen path is prepared on this chain, even when several were picked.
            Task.callInBackground(SingleMediaTask(mediaSelectionParams, CutsameMediaUtils.getCropInfo(selectMvData))).continueWith(MaskUploadContinuation(mediaSelectionParams), Task.UI_THREAD_EXECUTOR)
        }
    }

    /**
     * Builds the result Intent for the edit page and finishes the activity; it is reached only
     * from continueMvCutSame or MaskResultCallback.onResult.
     */
    private fun finishWithResult(videoData: MediaSelectionParams) {
        // Elapsed time is now minus startTime; for example, a start at 1000 and a finish at 4500
        // report 3500 ms.
        MvTemplateStats.reportProcessDuration(System.currentTimeMillis() - startTime, videoData, selectMvData.mvThemeId, isPicVideoMode)

        val result = Intent()

        videoData.musicIds = selectMvData.musicIds

        // Theme fields are copied into the result only when the selection has a theme id.
        if (!TextUtils.isEmpty(selectMvData.mvThemeId)) {
            val uploadStruct = MvUploadStruct()

            uploadStruct.mvThemeId = selectMvData.mvThemeId
            result.putExtra("av_upload_struct", uploadStruct)

            if (!ListUtils.isEmpty(selectMvData.musicIds)) {
                result.putExtra("first_sticker_music_ids", Gson().toJson(selectMvData.musicIds))
            }

            // The bind id is forwarded only when it names the same theme that was selected.
            if (TextUtils.equals(selectMvData.mvThemeId, shortVideoContext.bindMvId)) {
                result.putExtra("extra_bind_mv_id", shortVideoContext.bindMvId)
            }

            videoData.mvResUnzipPath = selectMvData.effectFileUnzipPath
            videoData.mvType = selectMvData.mvType
            videoData.mvAutoSaveToast = selectMvData.mvAutoSaveToast
        }

        // Builds a fresh output path of the form <contact_video dir><separator><generated .mp4
        // name>.
        videoData.contactVideoPath = "${MvTemplateCleaner.getDirPath("contact_video")}${File.separator}${MvTemplateCleaner.buildFileName(".mp4")}"

        result.putExtra("key_mv_theme_data", videoData)
        val localAVETParameter = avetParameter
        if (localAVETParameter != null) {
            val previousChallenge = PublishManager.inst().challenges
            // With a challenge set, it is appended to the list from PublishManager, or to a new
            // list when that is null. For example, a null list plus one challenge gives a
            // one-element list.
            val newChallenge = if (challenge != null) {
                (previousChallenge?:ArrayList()).also { it.add(challenge!!) }
            } else {
                previousChallenge
            }
            val factory = ContactPreviewFactory(720, 1280)
            // Built from the final videoData, so it includes the mv fields set above.
            val previewInfo = factory.buildPreviewInfo(videoData)
            result.putExtra("extra_edit_preview_info", previewInfo as android.os.Parcelable)
            result.putExtra("challenge", newChallenge as Serializable?)
            result.putExtra("shoot_way", localAVETParameter.getShootWay())
            result.putExtra("creation_id", localAVETParameter.getCreationId())
            result.putExtra("shoot_mode", localAVETParameter.getShootMode())
            result.putExtra("draft_id", localAVETParameter.getDraftId())
            result.putExtra("origin", 1)
            result.putExtra("content_type", "mv")
            result.putExtra("content_source", "upload")
            result.putExtra("task_id", shortVideoContext.taskId)
            result.putExtra("tag_id", shortVideoContext.tagId)
            result.putExtra("comment_video_model", shortVideoContext.commentVideoModel)
            result.putExtra("extra_start_enter_edit_page", enterEditTime)
            result.putExtra("activity_video_type", shortVideoContext.activityVideoType)
            if (shortVideoContext.followUpUser != null) {
                result.putExtra("follow_up_user", shortVideoContext.followUpUser)
            }
            // Hashtags, mentions and the comment mention are appended to one shared builder in
            // that order. The resulting text becomes the title, and the mention structs go out as
            // struct_list.
            if (!shortVideoContext.hashTags.isNullOrEmpty()
                || !shortVideoContext.mentionedUsers.isNullOrEmpty()
                || shortVideoContext.hasCommentVideo()) {

                val sb = StringBuilder()
                TextExtraBuilder.appendHashTags(shortVideoContext.hashTags, sb)
                val structList = ArrayList<AVTextExtraStruct>()
                TextExtraBuilder.appendMentionedUsers(shortVideoContext.mentionedUsers, sb, structList)
                if (shortVideoContext.hasCommentVideo()) {
                    TextExtraBuilder.appendCommentMention(shortVideoContext.commentVideoModel, sb, structList, activity)
                }
                result.putExtra("struct_list", structList as Serializable)
                // The title is also written back to shortVideoContext, not only into the Intent.
                shortVideoContext.videoTitle = sb.toString()
                result.putExtra("video_title", shortVideoContext.videoTitle)
            }

            result.putExtra("poi_data_in_tools_line", shortVideoContext.poiData)
            result.putExtra("new_selected_method", shortVideoContext.newSelectedMethod)

            if (TextUtils.equals(shortVideoContext.enterFrom, "douplus")) {
                result.putExtra("extra_mention_user_model", shortVideoContext.mentionUserModel)
                result.putExtra("enter_from", "douplus")
            }

            result.putExtra("commerce_data_in_tools_line", shortVideoContext.commerceData)
            // Content source and type are set before the parameter object is put into the Intent.
            localAVETParameter.setContentSource("upload")
            localAVETParameter.setContentType("mv")

            result.putExtra("new_selected_method", shortVideoContext.newSelectedMethod)
            result.putExtra("av_et_parameter", localAVETParameter)
        }
        MvPreviewEventReporter.reportEvent("enter_mv_preview_page", selectMvData.mvThemeId, avetParameter)

        // The result must be set before finish() for the caller to receive it.
        this.activity.setResult(Activity.RESULT_OK, result)
        this.activity.finish()
    }

    //只带回算法结果，不进入编辑页参数
    private fun finishWithMaskData(videoData: MediaSelectionParams) {
        // Carries only the prepared media and mask data, with none of the edit-page extras that
        // finishWithResult adds.
        val result = Intent()
        result.putExtra("key_mv_theme_data", videoData)
        this.activity.setResult(Activity.RESULT_OK, result)
        this.activity.finish()
    }

    //图片直接处理，视频按需压缩或复制到临时目录
    private inner class MediaPrepareTask(private val videoData: MediaSelectionParams, private val triple: Triple<Int, Int, Int>, private val compressConfig: CompressConfig) : Callable<Unit> {
        /**
         * Guarded by lock. The worker waits on it while MediaPrepareListener sets it from its
         * callback.
         */
        private var compressDone = false
        /**
         * A path that is neither an image, nor in need of a resize, nor a video file is skipped
         * and adds no entry.
         */
        override fun call() {
            videoData.srcSelectMediaList?.let {
                it.forEach { path ->
                    if (!MediaLoader.isImage(path)) {
                        if (bitmapResizer.requireResize(path)) {
                            // The flag is reset before processImage starts, so an earlier run's
                            // true value cannot end this wait. If the listener fires before the
                            // wait begins, the flag is already true and the loop falls through;
                            // the while loop also absorbs spurious wakeups.
                            synchronized (lock) { compressDone = false }
                            bitmapResizer.processImage(path, 1920, 1920, MediaPrepareListener(path), bitmapResizer.getTargetFilePath(path), null,  compressConfig)
                            //等待压缩回调
                            synchronized (lock) {
                                try {
                                    while (!compressDone) lock.wait()
                                } catch (e: InterruptedException) {}
                            }
                        } else if (VideoFileUtils.isVideoFile(path)) {
                            val targetPath = bitmapResizer.getTargetFilePath(path)
                            val copyResult = FileUtils.copyFile(path, targetPath)
                            // If the copy fails, the path is dropped, and the prepared lists end
                            // up shorter than srcSelectMediaList.
                            if (copyResult) {
                                videoData.selectMediaList.add(targetPath)
                                videoData.sourceItemList.add(MvSourceItem(path).also { item ->
                                    val editImageInfo = MediaUtil.getImageInfo(targetPath)
                                    item.source = targetPath
                                    item.setOriginFilePath(targetPath)
                                    item.width = editImageInfo.width
                                    item.height = editImageInfo.height
                                    item.type = "video"
                                    item.mvItemCrop = computeCropRect(editImageInfo, triple.first, triple.second)
                                })
                            }
                        }
                    } else {
                        // Image paths are handed to CutsameMediaUtils.prepareMedia with the same
                        // crop triple.
                        CutsameMediaUtils.prepareMedia(path, videoData, triple)
                    }
                }
            }
        }

        /**
         * Every terminal callback sets compressDone and notifies under lock; without that, the
         * worker thread would wait forever.
         */
        private inner class MediaPrepareListener(private val path: String) : OptimizeListener {

            override fun onProgress(progress: Float) {
            }

            override fun onStart(task: OptimizeTask) {
            }

            /**
             * The partial output is deleted and the worker is released without adding an entry for
             * this path.
             */
            override fun onCancel(inputPath: String, outputPath: String) {
                VideoFileUtils.deleteFile(outputPath)
                synchronized (lock) {
                    compressDone = true
                    lock.notifyAll()
                }
            }

            /**
             * A failure adds no entry; it only releases the waiting worker.
             */
            override fun onFailure(inputPath: String, outputPath: String, errorInfo: String) {
                synchronized (lock) {
                    compressDone = true
                    lock.notifyAll()
                }
            }

            /**
             * Entries are appended before the signal, so they are in videoData once the worker
             * moves to the next path.
             */
            override fun onSuccess(inputPath: String, outputPath: String) {
                videoData.selectMediaList.add(outputPath)
                videoData.sourceItemList.add(MvSourceItem(path).also { item ->
                    val editImageInfo = MediaUtil.getImageInfo(outputPath)
                    item.source = outputPath
                    item.setOriginFilePath(outputPath)
                    item.width = editImageInfo.width
                    item.height = editImageInfo.height
                    item.type = "video"
                    item.mvItemCrop = computeCropRect(editImageInfo, triple.first, triple.second)
                })
                synchronized (lock) {
                    compressDone = true
                    lock.notifyAll()
                }
            }
        }
    }

    //所选媒体为空时提示，否则继续处理
    private inner class AlgorithmContinuation(private val videoData: MediaSelectionParams) : Continuation<Unit, Unit> {
        override fun then(task: Task<Unit>?) {
            // For example, if all three chosen videos fail to compress, selectMediaList is empty
            // and only the error toast is shown.
            if (task?.isFaulted == true || videoData.selectMediaList.isEmpty()) {
                loadingDialog.execute {
                    ToastUtils.makeToast(activity, activity.resources.getString(R.string.media_process_error)).show()
                }
            } else {
                continueMvCutSame(videoData, startTime)
            }
        }
    }

    /**
     * Needs no helper state, so it is a plain nested class rather than an inner one.
     */
    private class SingleMediaTask(private val videoData: MediaSelectionParams, private val triple: Triple<Int, Int, Int>) : Callable<Unit> {
        override fun call() {
            // first() cannot throw here, because onActivityResult returned earlier on an empty
            // media list.
            videoData.srcSelectMediaList.first()?.let { path->
                CutsameMediaUtils.prepareMedia(path, videoData, triple)
            }
        }
    }

    private inner class MaskUploadContinuation(private val videoData: MediaSelectionParams) : Continuation<Unit, Unit> {
        override fun then(task: Task<Unit>?) {
            // The request is sent only when every source path produced a prepared path. For
            // example, with two sources and one prepared entry, nothing is done here.
            if (videoData.selectMediaList.size == videoData.srcSelectMediaList.size) {
                if (videoData.selectMediaList.isNotEmpty()) {
                    // algorithmData is non-null on this chain, because onActivityResult chose it
                    // only when that extra was present.
                    netService.requestAlgorithm(videoData.selectMediaList.first(), algorithmData!!, MaskUploadCallback())
                }
            }
        }

        private inner class MaskUploadCallback : MvNetCallback {
            override fun onResult(result: ArrayList<MaskFileData>) {
                loadingDialog.execute {
                    for (maskFileData in result) {
                        // For example, a result whose algorithm is listed in algorithmsToSave and
                        // whose path ends in .png goes into photoToSave and newMaskFileData. A
                        // listed result ending in .mp4 goes only into newMaskFileData.
                        if ((selectMvData.algorithmsToSave?.contains(maskFileData.algorithm) == true)  && !maskFileData.filePath.endsWith(".mp4")) {
                            //在photoToSave中加入需要保存到相册的图片
                            videoData.photoToSave.add(maskFileData.filePath)
                        }
                        videoData.newMaskFileData.add(maskFileData)
                    }
                    finishWithMaskData(videoData)
                }
            }

            /**
             * The server message is shown when present, otherwise the generic processing error;
             * the activity stays open.
             */
            override fun onError(result: ArrayList<MaskFileData>, message: String) {
                loadingDialog.execute {
                    if (message.isNotEmpty()) {
                        ToastUtils.makeToast(activity, message).show()
                    } else {
                        ToastUtils.makeToast(activity, activity.resources.getString(R.string.media_process_error)).show()
                    }
                }
            }
        }
    }

    //混剪模板或非图片视频模式直接结束，否则先请求算法结果
    private fun continueMvCutSame(videoData: MediaSelectionParams, startTime: Long) {
        // Mixed templates and non-picture-video templates finish right away. Only a non-mixed
        // picture-video template waits for server masks.
        if (selectMvData.isMixedTemplate || !isPicVideoMode) {
            loadingDialog.execute {
                finishWithResult(videoData)
            }
        } else {
            // Non-null here, because onActivityResult returned when the unzip path was null.
            val effectFileUnzipPath = selectMvData.effectFileUnzipPath!!
            requestMaskResult(effectFileUnzipPath, videoData.selectMediaList, videoData)
        }
    }

    private fun requestMaskResult(effectFileUnzipPath: String, mediaList: List<String>, videoData: MediaSelectionParams) {
        // The algorithm configs come from the template's unzipped files and the prepared media; a
        // null result ends the flow with a toast.
        val algorithmConfigs = VEUtils.getMVAlgorithmConfigs(effectFileUnzipPath, mediaList)
        if (algorithmConfigs == null) {
            loadingDialog.execute {
                ToastUtils.makeToast(activity, activity.resources.getString(R.string.media_process_error)).show()
            }
        } else {
            /*调用服务端的算法。*/
            netService.requestAlgorithms(algorithmConfigs, MaskResultCallback(this, videoData))
        }
    }

    ///处理算法服务返回
    private class MaskResultCallback(private val helper: MvCutsameHelper, private val videoData: MediaSelectionParams) : MvNetCallback {
        /**
         * Holds the helper explicitly instead of being inner, and reaches its private fields
         * through that reference.
         */
        override fun onResult(result: ArrayList<MaskFileData>) {
            helper.loadingDialog.execute {
                for (maskFileData in result) {
                    if ((helper.selectMvData.algorithmsToSave?.contains(maskFileData.algorithm) == true)  && !maskFileData.filePath.endsWith(".mp4")) {
                        //在photoToSave中加入需要保存到相册的图片
                        videoData.photoToSave.add(maskFileData.filePath)
                    }
                    videoData.newMaskFileData.add(maskFileData)
                }
                // Cleared first, so the mirror list holds exactly the current newMaskFileData.
                helper.maskFileList.clear()
                helper.maskFileList.addAll(videoData.newMaskFileData)
                helper.finishWithResult(videoData)
            }
        }

        override fun onError(result: ArrayList<MaskFileData>, message: String) {
            // Partial results are recorded outside loadingDialog.execute; only the toast goes
            // through it.
            helper.maskFileList.addAll(result)
            helper.loadingDialog.execute {
                if (message.isNotEmpty()) {
                    ToastUtils.makeToast(helper.activity, message).show()
                } else {
                    ToastUtils.makeToast(helper.activity, helper.activity.resources.getString(R.string.media_process_error)).show()
                }
            }
        }
    }

    companion object
}
