/*
 * Reverses one recorded clip in the background and returns the result to the calling page through
 * an intent extra. reverse chains three Bolts steps that pass a status code along. First the
 * VEEditor is set up with the clip. Next the reversed video is made, but only if setup returned 0.
 * Last, on the UI thread, a StoryBoomModel is built from the editor, the editor is destroyed and
 * the activity is finished. The loading dialog is shown before the chain starts and dismissed in
 * its last step.
 */
package com.ss.android.ugc.aweme.story.shootvideo.record.base

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Parcelable
import bolts.Continuation
import bolts.Task
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.shortvideo.StoryBoomModel
import com.ss.android.ugc.aweme.tools.extract.FrameExtractContract
import com.ss.android.vesdk.VEEditor
import java.util.concurrent.Callable

/**
 * The activity whose result is set and which is finished once the reversal ends.
 */
class StoryVideoReverser(private val activity: Activity) {
    /** Shown while the clip is reversed; dismissed when it is done. */
    var loadingDialog: Dialog? = null

    /** Reverses the clip at videoPath in the background, then hands the result back through intent. */
    fun reverse(editor: VEEditor, videoPath: String, intent: Intent) {
        loadingDialog?.show()
        // The first two steps run in the background and the last runs on the UI thread, because it
        // dismisses the dialog and finishes the activity.
        Task.callInBackground(InitEditorCallable(editor, videoPath))
            .continueWith(ReverseVideoContinuation(editor), Task.BACKGROUND_EXECUTOR)
            .continueWith(PostReverseContinuation(this, videoPath, editor, intent), Task.UI_THREAD_EXECUTOR)
    }

    /** Hands the result back to the page that asked for it and closes this one. */
    fun finishWithIntent(intent: Intent) {
        activity.setResult(Activity.RESULT_OK, intent)
        activity.finish()
    }

    internal class InitEditorCallable internal constructor(private val editor: VEEditor, private val videoPath: String) : Callable<Int> {

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }

        override fun call(): Int {
            val localPatchRedirect = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 190516)
            if (localPatchRedirect.isSupported) {
                return localPatchRedirect.result as Int
            }
            // Sets up the editor with this single clip at its original ratio; the next step checks
            // the returned status against 0.
            return editor.init(arrayOf(videoPath), null, null, VEEditor.VIDEO_RATIO.VIDEO_OUT_RATIO_ORIGINAL)
        }
    }

    internal class ReverseVideoContinuation internal constructor(private val editor: VEEditor) : Continuation<Int, Int> {

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }

        override fun then(task: Task<Int>?): Int {
            val localPatchRedirect = PatchProxy.proxy(arrayOf<Any?>(task), this, changeQuickRedirect, false, 190517)
            if (localPatchRedirect.isSupported) {
                return localPatchRedirect.result as Int
            }
            // The reverse is made only after a 0 from setup. Any other setup status is passed on
            // unchanged, or -1 when the task carries no result, so the last step sees a non-zero
            // code.
            return when {
                task?.result == 0 -> {
                    editor.setPageMode(0)
                    editor.genReverseVideo()
                }
                else -> task?.result ?: -1
            }
        }
    }

    internal class PostReverseContinuation internal constructor(private val reverser: StoryVideoReverser, private val videoPath: String, private val editor: VEEditor, private val intent: Intent) : Continuation<Int, Unit> {

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }

        override fun then(task: Task<Int>) {
            // When the redirect reports the call as supported, this step does nothing, and the
            // dialog stays shown and the page stays open.
            if (!PatchProxy.proxy(arrayOf<Any?>(task), this, changeQuickRedirect, false, 190518).isSupported) {
                reverser.loadingDialog?.dismiss()
                // The model is added only on status 0; on any other code the intent goes back
                // without it, and the page still finishes with RESULT_OK.
                if (task.result == 0) {
                    intent.putExtra("story_boom_model", StoryBoomModel().apply {
                        originVideoPath = videoPath
                        reverseVideoPath = editor.reverseVideoPaths[0]
                        singleDuration = editor.duration
                        // Multiplies singleDuration by replayTime and by 2: with a duration of
                        // 3000 and replayTime 2, the total is 3000 * 2 * 2 = 12000.
                        totalDuration = singleDuration * replayTime * 2
                    } as Parcelable?)
                }
                // This comes after the model has read the reverse path and duration from the
                // editor, and it runs on success and failure alike.
                editor.destroy()
                reverser.finishWithIntent(intent)
            }
        }
    }

    private object NoopExtractListener : FrameExtractContract.ResultListener {
        override fun onResult(success: Boolean) {
        }
    }
}
