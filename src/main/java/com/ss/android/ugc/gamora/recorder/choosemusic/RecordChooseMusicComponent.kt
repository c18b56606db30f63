package com.ss.android.ugc.gamora.recorder.choosemusic

import com.bytedance.als.ComponentApi
import com.bytedance.als.LogicComponent
import com.bytedance.als.ObservableValue
import com.bytedance.objectcontainer.ObjectContainer
import com.bytedance.scene.group.GroupScene

/**
 * The record page's choose-music component, served as [ChooseMusicApi]: it holds the states of the
 * choose-music button and its events. [showButton] tells whether the page shows its own button
 * (the toolbar carries the entry otherwise), [hideOnRecord] whether the button hides for a photo
 * without music; the button's scene ([StoryRecordChooseMusicScene], put at the top of the record
 * root below the status bar) reads both. As [MusicViewModel] it holds the music tips of the
 * story toolbar, which carries the choose-music entry there.
 */
open class RecordChooseMusicComponent(
    val parentScene: GroupScene,
    val diContainer: ObjectContainer,
    val showButton: Boolean,
    val hideOnRecord: Boolean
) : LogicComponent(), ChooseMusicApi, MusicViewModel {

    /** Made on first use, on the main thread as its values need. */
    private val states by lazy { ChooseMusicStates() }

    override fun getState(): ChooseMusicStates = states

    private val musicStates by lazy { MusicStates() }

    override fun musicStates(): MusicStates = musicStates

    override fun provideApi(): ComponentApi = this

    override fun create() {
        super.create()
        if (showButton) {
            parentScene.add(com.ss.android.ugc.aweme.R.id.record_root,
                StoryRecordChooseMusicScene(getState(), ObservableValue(true), hideOnRecord), TAG)
        }
    }

    companion object {
        const val TAG = "RecordChooseMusicScene"
    }
}
