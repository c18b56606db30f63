package com.ss.android.ugc.gamora.editor.volume

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import com.bytedance.jedi.arch.BaseJediView
import com.bytedance.scene.Scene
import com.bytedance.scene.ktx.viewModel
import com.ss.android.ugc.gamora.editor.R

/**
 * The volume panel: a slider for the recorded sound and one for the music (0 to 100), and a done
 * button that closes the panel.
 */
class EditVolumeScene : Scene(), BaseJediView {

    private val viewModel: EditVolumeViewModel by viewModel(EditVolumeViewModel::class)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.gamora_edit_volume_scene, container, false)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val state = viewModel.state
        bind(findViewById(R.id.volume_voice_seekbar)!!, state.voiceVolume, viewModel::setVoiceVolume)
        bind(findViewById(R.id.volume_music_seekbar)!!, state.musicVolume, viewModel::setMusicVolume)
        findViewById<View>(R.id.volume_done)!!.setOnClickListener { viewModel.hide() }
    }

    private fun bind(bar: SeekBar, volume: Float, set: (Float) -> Unit) {
        bar.max = 100
        bar.progress = (volume * 100).toInt()
        bar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (fromUser) set(progress / 100f)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
    }
}
