package com.ss.android.ugc.aweme.router

import android.content.Context
import android.net.Uri
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.port.`in`.AVEnv
import com.ss.android.ugc.aweme.shortvideo.PublishManager
import com.ss.android.ugc.aweme.shortvideo.ShortVideoPublishService

/**
 * Opens a publish route: the activity of this app that takes its URL, if any. The publish route
 * ("aweme://main/publish", DraftBuilder.buildPublishRoute) is the host's main page publishing the
 * draft saved for it (PublishManager.publishingDraftId); no page of this app is that page, so the
 * route starts the publish of the draft's edit here, named by the route's creation id.
 */
class PublishRouter private constructor() {

    fun open(context: Context, path: String): Boolean {
        val uri = Uri.parse(path)
        if (uri.scheme == "aweme" && uri.host == "main" && uri.path == "/publish") {
            val draft = AVEnv.DRAFT_SERVICE.draftCache().get(PublishManager.getInstance().publishingDraftId)
            val session = draft?.mediaInfo ?: return false
            val task = PublishManager.Task(uri.getQueryParameter("creation_id"))
            PublishManager.getInstance().currentTask = task
            ShortVideoPublishService().publish(context, session, task)
            return true
        }
        return SmartRouter.buildRoute(context, path).open()
    }

    companion object {
        private val INSTANCE = PublishRouter()

        @JvmStatic
        fun getInstance(): PublishRouter = INSTANCE
    }
}
