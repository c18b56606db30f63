package com.ss.android.ugc.aweme.tools.mvtemplate

import android.media.MediaPlayer
import android.widget.VideoView
import com.bytedance.scene.Scene
import com.ss.android.ugc.aweme.photomv.PlayerController
import java.io.File

/**
 * Stand-in for the MV engine's template player (the engine that renders an MV template is not
 * rebuilt): plays the first video file in the selected template's unzipped folder in the scene's
 * VideoView (R.id.mv_template_preview).
 */
internal class MvTemplatePreviewPlayer(
    private val scene: Scene,
    private val viewModel: RecordMVViewModel,
) : PlayerController {
    private var looping = false
    private var player: MediaPlayer? = null

    private val videoView: VideoView?
        get() = scene.view?.findViewById(com.ss.android.ugc.aweme.R.id.mv_template_preview)

    override fun prepare() {
        val folder = viewModel.selectedEffect?.unzipPath?.let(::File) ?: return
        val video = folder.listFiles()?.sortedBy { it.name }?.firstOrNull { it.name.endsWith(".mp4", true) } ?: return
        videoView?.apply {
            setOnPreparedListener {
                player = it
                it.isLooping = looping
            }
            setVideoPath(video.absolutePath)
        }
    }

    override fun setLooping(isLooping: Boolean) {
        looping = isLooping
        player?.isLooping = isLooping
    }

    override fun play() {
        videoView?.start()
    }

    override fun pause() {
        videoView?.pause()
    }

    override fun stop() {
        player = null
        videoView?.stopPlayback()
    }

    override fun release() {
        player = null
        videoView?.stopPlayback()
    }

    override fun seekToStart() {
        videoView?.seekTo(0)
    }
}
