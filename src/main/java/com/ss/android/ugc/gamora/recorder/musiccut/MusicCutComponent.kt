package com.ss.android.ugc.gamora.recorder.musiccut

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders
import com.bytedance.als.ComponentApi
import com.bytedance.als.LiveState
import com.bytedance.als.LogicComponent
import com.bytedance.als.ObservableValue
import com.bytedance.objectcontainer.ContainerApi
import com.bytedance.objectcontainer.ObjectContainer
import com.bytedance.scene.group.GroupScene
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContextViewModel

/**
 * The record page's music cut component: the registrar binds it under CutMusicContract. Shown (a
 * music was chosen), the page offers the cut-music entry, usable while enabled (observable;
 * enabled at start); the entry opens RecordMusicCutScene over the page, whose chosen start becomes
 * the one the shoot's music plays from.
 */
class MusicCutComponent(
    @JvmField val groupScene: GroupScene,
    private val objectContainerProxy: ObjectContainer
) : LogicComponent(), ContainerApi, CutMusicContract {

    private val cutMusicEnabled = LiveState(true)

    var isCutMusicVisible = false
        private set

    override fun provideApi(): ComponentApi = this

    override fun getDiContainer(): ObjectContainer = objectContainerProxy

    override fun setCutMusicVisible(visible: Boolean) {
        isCutMusicVisible = visible
        val container = groupScene.view?.findViewById<ViewGroup>(R.id.record_controller_container) ?: return
        var entry = container.findViewById<View>(R.id.record_cut_music)
        if (entry == null && visible) {
            entry = LayoutInflater.from(container.context).inflate(R.layout.record_cut_music_entry, container, false)
            entry.setOnClickListener { showCutMusic() }
            container.addView(entry)
        }
        entry?.visibility = if (visible) View.VISIBLE else View.GONE
        entry?.isEnabled = cutMusicEnabled.value != false
    }

    override fun setCutMusicEnabled(enabled: Boolean) {
        cutMusicEnabled.setValue(enabled)
        groupScene.view?.findViewById<View>(R.id.record_cut_music)?.isEnabled = enabled
    }

    override fun observeCutMusicEnabled(): ObservableValue<Boolean> = cutMusicEnabled

    /** The music cut over the page; the start chosen there is the shoot's music start. */
    private fun showCutMusic() {
        val activity = groupScene.requireActivity() as FragmentActivity
        val shortVideoContext = ViewModelProviders.of(activity).get(ShortVideoContextViewModel::class.java).shortVideoContext
        lateinit var scene: RecordMusicCutScene
        scene = RecordMusicCutScene { position ->
            shortVideoContext.musicStart = position
            groupScene.remove(scene)
        }
        groupScene.add(R.id.record_panel_container, scene, "RecordMusicCutScene")
    }
}
