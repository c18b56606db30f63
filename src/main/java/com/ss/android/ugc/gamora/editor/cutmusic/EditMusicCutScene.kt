/*
 * Redraws the range text and the slider each time the cut state changes, and sends slider drags
 * back as a new start. The view model clamps that start, and the state it produces redraws both
 * views. The done button only hides the panel through the view model.
 */
package com.ss.android.ugc.gamora.editor.cutmusic

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import android.widget.TextView
import com.bytedance.jedi.arch.BaseJediView
import com.bytedance.scene.Scene
import com.bytedance.scene.ktx.viewModel
import com.ss.android.ugc.gamora.editor.R

/**
 * The music-cut panel: the part of the music that plays under the video ("start - end"), a slider
 * that moves its start along the music, and a done button that closes the panel.
 */
class EditMusicCutScene : Scene(), BaseJediView {

    private val viewModel: EditMusicCutViewModel by viewModel(EditMusicCutViewModel::class)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.gamora_edit_music_cut_scene, container, false)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val range = findViewById<TextView>(R.id.music_cut_range)!!
        val bar = findViewById<SeekBar>(R.id.music_cut_seekbar)!!
        viewModel.subscribe { state ->
            val segment = state.musicWaveData
            val videoLength = state.videoLength
            val start = segment?.third ?: 0
            // With no segment the range runs from 0 to the video's length; otherwise the music's
            // end caps it. For example, music 30000, video 10000 and start 25000 give 25000 -
            // 30000.
            val end = if (segment == null) videoLength else minOf(segment.second, start + videoLength)
            range.text = "${TimeFormatter.formatTime(start)} - ${TimeFormatter.formatTime(end)}"
            // This is the highest start that keeps the whole video inside the music, the same
            // bound setStart clamps to; music shorter than the video gives 0.
            bar.max = maxOf(0, (segment?.second ?: 0) - videoLength)
            bar.progress = start
        }
        bar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Progress set by the subscriber arrives with fromUser false and is skipped, so
                // redraws never write back.
                if (fromUser) viewModel.setStart(progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
        findViewById<View>(R.id.music_cut_done)!!.setOnClickListener { viewModel.hide() }
    }
}
