package com.bytedance.als.dsl

import androidx.fragment.app.FragmentActivity
import com.bytedance.scene.Scene

object DslSupport {
    /** The activity a scene is shown in; scenes of this program live in fragment activities. */
    @JvmStatic
    fun activityOf(scene: Scene): FragmentActivity =
        scene.activity as? FragmentActivity ?: throw IllegalStateException("scene is not attached to a FragmentActivity")
}
