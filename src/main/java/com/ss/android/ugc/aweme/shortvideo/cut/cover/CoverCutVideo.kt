package com.ss.android.ugc.aweme.shortvideo.cut.cover

import android.view.ViewGroup
import com.ss.android.ugc.aweme.services.cutvideo.DisplayVideoView
import com.ss.android.ugc.aweme.services.cutvideo.ICutVideo
import com.ss.android.ugc.aweme.services.cutvideo.ICutVideoListener
import com.ss.android.ugc.aweme.services.cutvideo.ICutViewInternal
import com.ss.android.vesdk.VEEditor
import com.ss.android.vesdk.VEVideoEncodeSettings

/**
 * The cut behind CutVideoView: an editor over the input video that keeps the span given to init
 * and writes it to the output path on compile. It is the end of the chain, so it is its own proxy.
 */
class CoverCutVideo : ICutVideo, ICutViewInternal {
    private var inputPath = ""
    private var outputPath = ""
    private var startTime = 0L
    private var duration = 0L
    private var listener: ICutVideoListener? = null
    private var displayView: DisplayVideoView? = null
    private var editor: VEEditor? = null

    override fun attachDisplayView(displayView: DisplayVideoView) {
        this.displayView = displayView
    }

    override fun compile() {
        editor?.compile(outputPath, null, VEVideoEncodeSettings.a(2).a(), null)
    }

    override fun getProxy(): ICutVideo = this

    override fun init(inputPath: String, outputPath: String, startTime: Long, duration: Long) {
        this.inputPath = inputPath
        this.outputPath = outputPath
        this.startTime = startTime
        this.duration = duration
    }

    /** Builds the editor in the parent's cache folder over the kept span (ms) of the input. */
    override fun initInternal(parent: ViewGroup) {
        editor?.destroy()
        editor = VEEditor(parent.context.cacheDir.absolutePath).also {
            it.init2(arrayOf(inputPath), intArrayOf(startTime.toInt()), intArrayOf((startTime + duration).toInt()),
                    null, null, null, null, VEEditor.VIDEO_RATIO.VIDEO_OUT_RATIO_ORIGINAL)
            it.prepare()
        }
    }

    /** Back to the whole, uncut video. */
    override fun restore() {
        editor?.init2(arrayOf(inputPath), intArrayOf(0), intArrayOf(-1), null, null, null, null,
                VEEditor.VIDEO_RATIO.VIDEO_OUT_RATIO_ORIGINAL)
    }

    override fun setListener(listener: ICutVideoListener) {
        this.listener = listener
    }

    override fun setProxy(proxy: ICutVideo) {
    }
}
