/*
 * Handles the media-chooser result for cut-same templates. onActivityResult checks the result and
 * network, then reads the selected media and the template slots from the returned intent. It
 * writes each chosen file into its slot and starts the compress page with a compress config and
 * the cut source. Every run that reaches the end, whether or not the compress page starts, sends
 * an upload_content_next event through reportUpload. reportUpload uses the ShortVideoContext
 * stored from the same intent.
 */
package com.ss.android.ugc.aweme.tools.mvtemplate.cutsame

import android.app.Activity
import android.content.Intent
import android.os.Parcelable
import androidx.fragment.app.FragmentActivity
import com.bytedance.ies.ugc.appcontext.AppContextManager
import com.ss.android.common.util.NetworkUtils
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.app.event.EventMapBuilder
import com.ss.android.ugc.aweme.common.EventLogger
import com.ss.android.ugc.aweme.music.media.model.MediaModel
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.shortvideo.model.CommentUtils
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.MediaChooserCallback
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.videoimagemixed.MediaLoader
import com.ss.android.ugc.aweme.shortvideo.stickpoint.MixTypeHelper
import com.ss.android.ugc.aweme.tools.mvtemplate.setting.CutsameCompressConfig
import com.ss.android.ugc.cut_ui.CutSource
import com.ss.android.ugc.cut_ui.MediaItem
import com.ss.android.ugc.cut_ui.items.ItemIntents
import com.ss.android.ugc.cut_ui.items.ItemsPayload
import com.ss.android.ugc.tools.utils.CollectionUtils3
import com.ss.android.ugc.tools.view.widget.TipToast
import com.ss.android.ugc.transcode.CompressConfig

/**
 * 使用剪同款返回结果：
 * 1、回填素材信息并进入压缩页
 * 2、上报选中数据埋点 mix_type相关
 */
class CutsameResultHandler(
    private val activity: FragmentActivity
) : MediaChooserCallback {
    /**
     * Assigned from the result intent; reportUpload reads it for the creation and reply fields.
     */
    lateinit var shortVideoContext: ShortVideoContext


    /**
     * Any result code other than RESULT_OK is ignored.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent) {
        if (resultCode == Activity.RESULT_OK) {
            // When offline, the user sees a toast and nothing else happens, including no report.
            if (!NetworkUtils.isNetworkAvailable(AppContextManager.applicationContext)) {
                TipToast.makeText(
                    activity, R.string.network_unavailable,
                    1
                ).show()
                return
            }

            // The result intent must carry a ShortVideoContext under this key, because the cast is
            // to a non-null type.
            shortVideoContext =
                data.getParcelableExtra<Parcelable>("key_short_video_context") as ShortVideoContext
            val selectedList = data.getParcelableArrayListExtra<MediaModel>("key_choose_media_data")
            val cutsameItemList =
                data.getParcelableArrayListExtra<MediaItem>("key_cutsame_data")

            // A null or empty list on either side, or lists of different sizes, ends processing
            // silently.
            if (CollectionUtils3.isEmpty(selectedList)) {
                return
            }
            if (CollectionUtils3.isEmpty(cutsameItemList)) {
                return
            }

            // selectedList 应该和 cutsameItemList 一致
            if (selectedList!!.size != cutsameItemList!!.size) {
                return
            }

            // Stops before starting a new activity from one that is closing.
            if (activity.isFinishing) {
                return
            }

            // The two lists are paired by index: selected item i supplies the file for cutsame
            // slot i. path and sourcePath both become that file, and type is "photo" or
            // "video" according to MediaLoader.isImage.
            selectedList.forEachIndexed { index, item ->
                cutsameItemList[index] = cutsameItemList[index].copy(path = item.filePath)
                cutsameItemList[index] = cutsameItemList[index].copy(sourcePath = item.filePath)
                cutsameItemList[index] = cutsameItemList[index].copy(
                    type = if (MediaLoader.isImage(
                            item.filePath
                        )
                    ) "photo" else "video"
                )
            }
            // createIntent may return null. Then the compress page does not start, but the upload
            // report below is still sent.
            val intent = ItemIntents.createIntent(
                activity,
                ItemsPayload(cutsameItemList), "com.ss.android.ugc.cut_ui.COMPRESS"
            )

            if (intent != null) {
                try {
                    // If reading the configured compress settings throws, a default CompressConfig
                    // is used instead.
                    intent.putExtra("config", CutsameCompressConfig.value())
                } catch (t: Throwable) {
                    intent.putExtra("config", CompressConfig())
                }
                // The cut source is copied from the hosting activity's own launch intent and may
                // be null.
                intent.putExtra(
                    "arg_cut_source",
                    activity.intent.getParcelableExtra<Parcelable>("arg_cut_source") as CutSource?
                )
                // The compress page's result comes back to the activity under request code 10110.
                activity.startActivityForResult(intent, 10110)
            }
            reportUpload(selectedList!!)
        }
    }

    /**
     * Nothing happens on cancel, so no report is sent.
     */
    override fun onCancel() {
    }

    /**
     * Items are split by MediaLoader.isImage, and pic_cnt is the remainder. Example: 3 items with
     * 1 video give video_cnt 1, pic_cnt 2, upload_type multiple_content and is_multi_content 1.
     */
    private fun reportUpload(selectList: List<MediaModel>) {
        var videoCnt = 0
        // duration ends up as the last item's duration, not a sum. For example, items of 3000 and
        // 5000 ms give 5000.
        var duration = 0L
        selectList.forEach {
            if (MediaLoader.isImage(it.filePath)) {

            } else {
                videoCnt++
            }
            duration = it.duration
        }
        val map = EventMapBuilder.create()
            .put("content_type", "jianying_mv")
            .put("content_source", "upload")
            .put(
                "upload_type",
                if (selectList.size > 1) "multiple_content" else "single_content"
            )
            .put("video_cnt", videoCnt)
            .put(
                "pic_cnt",
                selectList.size - videoCnt
            )
            .put("duration_ms", duration)
            .put("is_multi_content", if (selectList.size > 1) 1 else 0)
            .put("mix_type", MixTypeHelper.getMixType(videoCnt, selectList.size - videoCnt))
            .put("is_add_more", 0)
        // On the only call path, onActivityResult, this field has already been set before the
        // report.
        if (this::shortVideoContext.isInitialized) {
            // The reply comment and user ids stay empty unless needMob says this creation replies
            // to a comment.
            val mobReply = CommentUtils.needMob(shortVideoContext)
            var commentId = ""
            var userId = ""
            if (mobReply) {
                commentId = shortVideoContext.commentVideoModel.commentId
                userId = shortVideoContext.commentVideoModel.userId
            }
            map.put(
                "creation_id",
                shortVideoContext.creationId
            ).put(
                "shoot_way",
                shortVideoContext.shootWay
            ).put("reply_comment_id", commentId)
                .put("reply_user_id", userId)
        }
        EventLogger.logEvent(
            "upload_content_next",
            map.params
        )

    }
}
