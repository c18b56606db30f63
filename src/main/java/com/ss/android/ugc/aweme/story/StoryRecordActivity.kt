package com.ss.android.ugc.aweme.story

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.ss.android.ugc.aweme.shortvideo.EditContext
import com.ss.android.ugc.aweme.story.shootvideo.record.StoryRecordFragment

/**
 * Hosts the story record screen: a [StoryRecordFragment] over the whole window. It is started by
 * AVStoryServiceImpl.launchRecord.
 */
class StoryRecordActivity : FragmentActivity() {
    /** The shoot's context, read by the camera and record-control factories when they create. */
    private val recordContext = EditContext()

    fun getRecordContext(): EditContext = recordContext

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(android.R.id.content, StoryRecordFragment()).commitNow()
        }
    }
}
