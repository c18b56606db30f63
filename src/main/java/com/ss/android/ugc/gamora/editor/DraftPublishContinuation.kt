/*
 * Runs after a preceding Bolts task to end the edit scene's loading state, then either publishes a
 * draft or reloads the editor. With publish set, it builds a draft from the edit session, stamps
 * it with the current time, merges any collected challenges into its aweme info, hands it to the
 * publish service and finishes the publish edit activity. Otherwise it passes the constructor
 * flags unchanged to reloadEditor. The task's own result is ignored, and null is returned.
 */
package com.ss.android.ugc.gamora.editor

import bolts.Continuation
import bolts.Task
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.draft.model.DraftInfo
import com.ss.android.ugc.aweme.port.`in`.AppServices
import com.ss.android.ugc.aweme.shortvideo.publish.DraftBuilder
import com.ss.android.ugc.aweme.shortvideo.edit.VEVideoPublishEditActivity

class DraftPublishContinuation(private val scene: EditRootScene, private val publish: Boolean, private val forceRefresh: Boolean, private val keepState: Boolean, private val callback: Runnable, private val showLoading: Boolean, private val isRestore: Boolean) : Continuation<Void, Void>
{
    override fun then(task: Task<Void>): Void?
    {
        val patchProxyResult = PatchProxy.proxy(
            arrayOf<Any>(task),
            this,
            changeQuickRedirect,
            false,
            204718)
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as Void?
        }
        scene.hideLoading()
        scene.stickerScene.isLoading = false
        if (publish) {
            val session = scene.editSession
            // This nested PatchProxy check uses the scene's redirect: when it is supported, draft
            // building and publishing are skipped, but the activity below is still finished.
            if (!PatchProxy.proxy(
                    arrayOf<Any>(session),
                    scene,
                    EditRootScene.changeQuickRedirect,
                    false,
                    204944
                ).isSupported
            ) {
                val draft =
                    DraftBuilder.build_draft(session, "VEVideoPublishEditActivity")
                draft.time = System.currentTimeMillis()
                // Challenges are only attached when there are any
                val list = scene.collectChallenges(session).takeIf { !it.isEmpty() }
                if (list != null) {
                    // The aweme info and its challenge list are both created on demand, so addAll
                    // never runs on a null list.
                    if (draft.aweme == null) {
                        draft.aweme = DraftInfo()
                    }
                    val aweme = draft.aweme
                    if (aweme.challengeList == null) {
                        aweme.challengeList = mutableListOf()
                    }
                    aweme.challengeList.addAll(list)
                }
                AppServices.get().publishService.publish(draft)
            }
            if (scene.activity is VEVideoPublishEditActivity) {
                val activity = scene.activity
                (activity as VEVideoPublishEditActivity).finish()
            }
        } else {
            scene.reloadEditor(forceRefresh, keepState, showLoading, callback, isRestore)
        }
        return null
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
