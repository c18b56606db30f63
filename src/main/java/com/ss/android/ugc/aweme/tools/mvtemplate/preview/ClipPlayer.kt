package com.ss.android.ugc.aweme.tools.mvtemplate.preview

import android.graphics.BitmapFactory
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.VideoView
import com.ss.android.ugc.cut_ui.MediaItem
import com.ss.android.ugc.cut_ui.core.IPlaybackControl
import com.ss.android.ugc.cut_ui.core.ITemplatePlayer.TemplatePlayerStub

/**
 * Stand-in for the cut-same template engine's player (the engine's native library's stand-in is stubs/jni): plays
 * one material in [container], a video through the platform's VideoView, a photo as a still
 * image. It tells its info listener the engine's codes: 1003 prepared, 1005 playing, 1004 paused,
 * prepare() at the end of the video, and the position every 100 ms while playing and after a seek.
 */
class ClipPlayer(private val container: ViewGroup) : TemplatePlayerStub() {
    private val handler = Handler(Looper.getMainLooper())
    private var videoView: VideoView? = null
    private var infoListener: IPlaybackControl? = null
    private var duration = 0f

    private val progressTask = object : Runnable {
        override fun run() {
            val view = videoView ?: return
            infoListener?.seekToTime(this@ClipPlayer, view.currentPosition.toLong())
            if (view.isPlaying) {
                handler.postDelayed(this, 100L)
            }
        }
    }

    fun setInfoListener(listener: IPlaybackControl) {
        infoListener = listener
    }

    fun open(mediaItem: MediaItem) {
        videoView?.stopPlayback()
        videoView = null
        container.removeAllViews()
        val params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        if (mediaItem.type == "photo") {
            val image = ImageView(container.context)
            image.scaleType = ImageView.ScaleType.FIT_CENTER
            image.setImageBitmap(BitmapFactory.decodeFile(mediaItem.path))
            container.addView(image, params)
            handler.post { infoListener?.seekTo(this, 1003) }
            return
        }
        val view = VideoView(container.context)
        videoView = view
        container.addView(view, params)
        view.setOnPreparedListener {
            duration = it.duration.toFloat()
            infoListener?.seekTo(this, 1003)
        }
        view.setOnCompletionListener { infoListener?.prepare() }
        view.setVideoPath(mediaItem.path)
    }

    fun start() {
        val view = videoView ?: return
        view.start()
        infoListener?.seekTo(this, 1005)
        handler.removeCallbacks(progressTask)
        handler.post(progressTask)
    }

    fun pause() {
        val view = videoView ?: return
        view.pause()
        handler.removeCallbacks(progressTask)
        infoListener?.seekTo(this, 1004)
    }

    /** Moves to position (ms); like the engine, the listener hears the new position once the seek is done. */
    fun seekTo(position: Int) {
        videoView?.seekTo(position)
        handler.post { infoListener?.seekToTime(this, position.toLong()) }
    }

    /** The video's length in milliseconds, 0 until it is prepared. */
    fun getDuration(): Float = duration

    fun release() {
        handler.removeCallbacks(progressTask)
        videoView?.stopPlayback()
        videoView = null
        infoListener = null
    }
}
