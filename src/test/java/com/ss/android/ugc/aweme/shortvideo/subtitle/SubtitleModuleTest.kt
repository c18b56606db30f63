package com.ss.android.ugc.aweme.shortvideo.subtitle

import android.os.Looper
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import bolts.Task
import com.ss.android.ugc.aweme.shortvideo.edit.EditSession
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SubtitleModuleTest {

    private fun lines() = listOf(SubtitleItem("a", 0, 1000), SubtitleItem("b", 1000, 2000), SubtitleItem("c", 2000, 3000))

    /** The service answers status 0 with lines: the panel lists them and nothing counts as edited. */
    private fun openPanel(): SubtitleModule {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val api = object : SubtitleApiV2 {
            override fun submit(videoUrl: String, type: Int, maxLines: Int): Task<SubtitleQueryResponse> = Task.forError(IllegalStateException())
            override fun query(key: String): Task<SubtitleQueryResponse> =
                Task.forResult(SubtitleQueryResponse().apply { data.url = key; data.subtitles = lines() })
        }
        SubtitleModule.cachedSubtitleUrl = "query-key"
        val module = SubtitleModule()
        module.attach(activity, EditSession(), FrameLayout(activity), "/video.mp4", 3000, api)
        shadowOf(Looper.getMainLooper()).idle()
        return module
    }

    @Test
    fun recognisedLinesAreListed() {
        val module = openPanel()
        assertEquals(lines(), module.mSubtitleAdapter.listData)
        assertFalse(module.isModified)
    }

    @Test
    fun deletedLineMergesIntoThePreviousOne() {
        val module = openPanel()
        val listData = ArrayList(module.mSubtitleAdapter.listData)
        module.editItem(listData[1], 1)
        module.mIsDeleteMode = true
        module.mEditAdapter.toggleSelected(listData[1])
        val edited = ArrayList(module.mEditAdapter.listData)
        SaveSubtitleClickListener(module, edited, listData, PromptClickListener(module, edited, listData[1], 1L)).onClick(module.getContentLayout())
        assertEquals(listOf(SubtitleItem("a", 0, 2000), SubtitleItem("c", 2000, 3000)), module.subtitleItems)
    }
}
