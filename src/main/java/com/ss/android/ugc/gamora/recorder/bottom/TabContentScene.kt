package com.ss.android.ugc.gamora.recorder.bottom

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bytedance.scene.Scene

/**
 * The scene a bottom tab shows above the bar while it is selected (the MV template tab's player,
 * the green screen tab's content): a scene that builds its view in createView and goes by a name.
 */
abstract class TabContentScene : Scene() {
    abstract fun createView(inflater: LayoutInflater, container: ViewGroup, savedInstanceState: Bundle?): View

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup, savedInstanceState: Bundle?): View =
        createView(inflater, container, savedInstanceState)

    open fun getName(): String = javaClass.simpleName

    /** The tag the host adds the scene under: its name. */
    fun getSceneTag(): String = getName()

    /** Called after the host shows the scene for the selected tab. */
    open fun onTabShown() {}

    /** Called before the host hides the scene when its tab is left. */
    open fun onTabHidden() {}

    /** The live tab's state; a scene that is not the live tab has no live session. */
    open fun isLiveStarted(): Boolean = false

    open fun isLiveTabEnabled(): Boolean = false

    open fun isLiveRecording(): Boolean = false

    open fun isLiveActive(): Boolean = false
}
