package com.ss.android.ugc.aweme.shortvideo.edit.infosticker.interact.vote

import android.app.Activity
import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.bytedance.gesture.view.factory.GestureHandler
import com.bytedance.view.factory.gesture.listener.SimpleGestureListener
import com.ss.android.ugc.asve.editor.VideoEditor
import com.ss.android.ugc.aweme.shortvideo.edit.infosticker.interact.callback.InteractStickerCallback
import com.ss.android.ugc.aweme.sticker.data.InteractStickerStruct
import com.ss.android.vesdk.VESize

/**
 * The editor's vote sticker: a vote added (onVoteEvent) or opened again (openVoteSticker) shows as
 * a VotingStickerView with its title in the host the scene gives (initView), and its struct is the
 * sticker state of the bound display layer. A tap on it, while active, tells stickerCallback.
 */
class VotingStickerController {
    var votingStickerLayout: VotingStickerLayout? = null
    var stickerState: InteractStickerStruct? = null
    var voteTitle: String? = null
    var isActive = false
    var videoSize: VESize? = null
    var stickerCallback: InteractStickerCallback? = null
    var progress = 0f
        private set
    private var host: ViewGroup? = null
    private var videoEditor: VideoEditor? = null
    private var waterMarkRect: Rect? = null
    private var stickerView: VotingStickerView? = null

    val gestureListener: GestureHandler.GestureListener = object : SimpleGestureListener() {
        override fun onSingleTapConfirmed(event: MotionEvent?): Boolean {
            val view = stickerView ?: return false
            val hit = Rect().also { view.getHitRect(it) }
            if (!isActive || event == null || !hit.contains(event.x.toInt(), event.y.toInt())) return false
            stickerCallback?.show()
            return true
        }
    }

    fun isVoting(): Boolean = stickerState != null

    fun initView(activity: Activity?, savedState: Any?, host: FrameLayout) {
        this.host = host
    }

    fun bindLayout(activity: Activity, layout: VotingStickerLayout) {
        votingStickerLayout = layout
        layout.stickerState = stickerState
    }

    fun updateEditor(editor: VideoEditor?) {
        videoEditor = editor
        editor?.let { videoSize = it.getVideoSize() }
    }

    /** The area (the live watermark's) the sticker keeps clear of. */
    fun updateWaterMarkRect(rect: Rect?) {
        waterMarkRect = rect
    }

    /** A request to add a vote sticker: a new one, with no title yet. */
    fun onVoteEvent() = openVoteSticker(InteractStickerStruct())

    fun openVoteSticker(struct: InteractStickerStruct) {
        stickerState = struct
        voteTitle = struct.attr
        votingStickerLayout?.stickerState = struct
        val parent = host ?: return
        val view = stickerView ?: VotingStickerView(parent.context).also {
            it.addView(TextView(parent.context))
            parent.addView(it)
            stickerView = it
        }
        (view.getChildAt(0) as TextView).text = voteTitle.orEmpty()
        view.visibility = View.VISIBLE
        isActive = true
    }

    fun updateProgress(progress: Float) {
        this.progress = progress
    }

    /** Takes the sticker's view away and forgets the editor. */
    fun release() {
        stickerView?.let { host?.removeView(it) }
        stickerView = null
        videoEditor = null
        isActive = false
    }
}
