package com.ss.android.ugc.aweme.story.quickshoot

import android.animation.Animator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.bytedance.scene.Scene

/**
 * The quick shoot progress over the camera: its hint (whose background ProgressSceneAnimatorListener
 * fades in) and the colour animator that runs on it. QuickShootControlProgressComponent hosts it.
 */
class QuickShootControlProgressScene : Scene() {
    private lateinit var hintTextView: TextView
    var colorAnimator: Animator? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        hintTextView = TextView(inflater.context)
        return hintTextView
    }

    companion object {
        @JvmStatic
        fun getHintTextView(scene: QuickShootControlProgressScene): View = scene.hintTextView
    }
}
