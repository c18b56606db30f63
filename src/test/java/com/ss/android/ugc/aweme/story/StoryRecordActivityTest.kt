package com.ss.android.ugc.aweme.story

import com.bytedance.als.ApiCenter
import com.bytedance.als.dsl.ActivityResolver
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.shortvideo.ui.component.CameraComponent
import com.ss.android.ugc.gamora.recorder.exit.ExitApi
import com.ss.android.ugc.gamora.recording.RecordingContext
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StoryRecordActivityTest {
    /** The story screen hosts its root scene over the activity's record components. */
    @Test
    fun startingTheStoryScreenBringsUpItsRootScene() {
        val activity = Robolectric.buildActivity(StoryRecordActivity::class.java).setup().get()
        val root = activity.rootScene.view!!
        assertTrue(root.isShown)
        assertNotNull(root.findViewById(R.id.gesture_layout))
        // Its record context is built from the activity's container; its components came up.
        val context = activity.rootScene.requireNavigationScene().H().a<RecordingContext>("record_env_context")
        assertSame(ActivityResolver.getObjectContainer(activity)!!.get(CameraComponent::class.java), context.cameraApiComponent)
        assertNotNull(ApiCenter.of(activity).getOrNull(ExitApi::class.java))
    }
}
