package com.ss.android.ugc.aweme.shortvideo

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import com.bytedance.scene.group.GroupScene
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.shortvideo.ui.VideoRecordGestureLayout

/**
 * The record screen's root scene. VideoRecordNewActivity makes it and hands it to the scene
 * framework (RecordSceneProvider); the record components add their scenes into its view.
 */
open class PlanC : GroupScene() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ViewGroup {
        // The gesture layout covers the root; the camera puts its preview beneath it and the
        // toolbar component its scene in the top-end corner above it (GALLERY_SCENE).
        // The panel container takes no touches of its own, so they reach the gesture layout.
        return FrameLayout(inflater.context).apply {
            id = R.id.record_root
            addView(VideoRecordGestureLayout(inflater.context).apply { id = R.id.gesture_layout },
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            // The panels' and the filter indicator's container (the components' host view id).
            addView(FrameLayout(inflater.context).apply { id = R.id.record_panel_container },
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            // The record controller's and the bubble moments' containers.
            addView(FrameLayout(inflater.context).apply { id = R.id.record_controller_container },
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            addView(FrameLayout(inflater.context).apply { id = R.id.bubble_moments_container },
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            addView(FrameLayout(inflater.context).apply { id = R.id.GALLERY_SCENE },
                FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.END))
        }
    }
}
