package com.ss.android.ugc.aweme.story

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.ss.android.ugc.aweme.shortvideo.EditContext
import com.ss.android.ugc.aweme.story.shootvideo.record.StoryRecordFragment
import com.ss.android.ugc.tools.view.a.ActivityResultListener

/**
 * Hosts the story record screen: a [StoryRecordFragment] over the whole window. It is started by
 * AVStoryServiceImpl.launchRecord.
 */
class StoryRecordActivity : FragmentActivity() {
    /** The shoot's context, read by the camera and record-control factories when they create. */
    private val recordContext = EditContext()

    fun getRecordContext(): EditContext = recordContext

    /** The scenes that take this activity's results (the record root scene adds itself). */
    private val sceneResultListeners = ArrayList<ActivityResultListener>()

    fun addSceneLifeCycleListener(listener: ActivityResultListener) {
        sceneResultListeners.add(listener)
    }

    /** Hands a result to the scenes in the order they were added, until one takes it. */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        sceneResultListeners.any { it.onActivityResult(requestCode, resultCode, data) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(android.R.id.content, StoryRecordFragment()).commitNow()
        }
    }
}
