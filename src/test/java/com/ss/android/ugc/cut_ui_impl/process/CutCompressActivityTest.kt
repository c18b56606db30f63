package com.ss.android.ugc.cut_ui_impl.process

import android.app.Activity
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import com.ss.android.ugc.cut_ui.CutSource
import com.ss.android.ugc.cut_ui.CutSourceType
import com.ss.android.ugc.cut_ui.ItemCrop
import com.ss.android.ugc.cut_ui.MediaItem
import com.ss.android.ugc.cut_ui.items.ItemIntents
import com.ss.android.ugc.cut_ui.items.ItemsPayload
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The cut-same compress page, opened by its action as the cut-same result handler opens it. */
@RunWith(RobolectricTestRunner::class)
class CutCompressActivityTest {

    @Test
    fun withoutTemplateManagerTheCompressEndsCancelledWithItsSource() {
        val item = MediaItem("m1", 0L, true, "canvas", false, false, 720, 1280, 2000L, "/sdcard/a.mp4", 0L, 1f,
            ItemCrop(0f, 0f, 1f, 1f), "video")
        val intent = ItemIntents.createIntent(RuntimeEnvironment.getApplication(),
            ItemsPayload(arrayListOf(item)), "com.ss.android.ugc.cut_ui.COMPRESS")!!
        intent.putExtra("arg_cut_source", CutSource("https://t/template.zip", CutSourceType.URL))

        val activity = Robolectric.buildActivity(CutCompressActivity::class.java, intent).create().get()
        shadowOf(Looper.getMainLooper()).idle()

        val shadow = shadowOf(activity)
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadow.resultCode)
        assertEquals("https://t/template.zip", shadow.resultIntent.getStringExtra("cut_compress_source"))
    }
}
