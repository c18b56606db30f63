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
}
