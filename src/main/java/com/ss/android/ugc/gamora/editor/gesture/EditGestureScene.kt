package com.ss.android.ugc.gamora.editor.gesture

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bytedance.scene.Scene
import com.bytedance.view.factory.GestureService

/**
 * The editor's touch layer over the preview: its view is the gesture service's view, which hands
 * the touches to the listeners that the editor's components register with the service.
 */
class EditGestureScene(val gestureService: GestureService) : Scene() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup, savedInstanceState: Bundle?): View {
        val view = gestureService.getView()
        (view.parent as? ViewGroup)?.removeView(view)
        return view
    }
}
