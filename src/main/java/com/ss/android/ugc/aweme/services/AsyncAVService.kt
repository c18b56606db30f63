package com.ss.android.ugc.aweme.services

import android.content.Context
import android.content.Intent
import com.ss.android.ugc.aweme.services.external.ui.EditConfig
import com.ss.android.ugc.aweme.services.external.ui.PublishConfig
import com.ss.android.ugc.aweme.shortvideo.edit.EditSession
import com.ss.android.ugc.aweme.shortvideo.ui.VideoPublishActivity
import com.ss.android.ugc.aweme.shortvideo.edit.VEVideoPublishEditActivity
import com.ss.android.ugc.aweme.shortvideo.edit.model.EditPreviewInfo
import com.ss.android.ugc.aweme.shortvideo.edit.model.EditVideoSegment
import com.ss.android.ugc.aweme.shortvideo.edit.model.PreviewDefaults
import dmt.av.video.VideoFileUtils

/** The tools' services that the host reaches once they are loaded (IExternalService.AsyncServiceLoader). */
class AsyncAVService {
    private val uiService = UIService()

    fun uiService(): UIService = uiService

    class UIService {
        private val editService = EditService()
        private val publishService = PublishService()

        fun editService(): EditService = editService

        fun publishService(): PublishService = publishService
    }

    /**
     * Opens the publish page on a finished video: its creation, shoot way and path go into the
     * page's edit session, the config itself (video, music and challenge ids, fastPublish) rides
     * along as "publish_config" for the publish it starts.
     */
    class PublishService {
        fun startPublish(context: Context, config: PublishConfig) {
            val session = EditSession()
            session.creationId = config.creationId
            session.mShootWay = config.shootWay
            session.videoPath = config.videoPath
            val intent = Intent(context, VideoPublishActivity::class.java)
                .putExtra("args", session)
                .putExtra("publish_config", config)
            context.startActivity(intent)
        }
    }

    /** Opens the editor on an outside video. */
    class EditService {
        fun startEdit(context: Context, config: EditConfig) {
            val intent = Intent()
            config.media?.extraBundle?.let { intent.putExtras(it) }
            intent.putExtra("creation_id", config.creationId)
            intent.putExtra("shoot_way", config.shootWay)
            config.nickname?.let { intent.putExtra("nickname", it) }
            config.userNumber?.let { intent.putExtra("user_number", it) }
            val path = config.media?.path
            val info = path?.let { VideoFileUtils.getVideoFileInfo(it) }
            if (path != null && info != null) {
                intent.putExtra(VEVideoPublishEditActivity.EXTRA_PREVIEW_INFO, EditPreviewInfo(
                    mutableListOf(EditVideoSegment(path, null, info)), info.width, info.height,
                    0L, info.duration, PreviewDefaults.create()) as android.os.Parcelable)
            }
            VEVideoPublishEditActivity.start(context, intent, -1)
        }
    }
}
