package com.ss.android.ugc.aweme.tools.transform

import android.content.Intent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The business data that travels with a video is carried from one page's Intent to the next under
 * each key's extra name, kept between stages and cleared on entering the drafts, unless a key has
 * its own transformer.
 */
@RunWith(RobolectricTestRunner::class)
class ExtraTransformsTest {
    @After
    fun clearHandlers() = ExtraTransforms.handlers.clear()

    @Test
    fun extrasTravelBetweenStagesAndClearIntoDrafts() {
        val from = Intent().putExtra("poi_data_in_tools_line", "poi-1")
            .putExtra(StructKey.COMMERCE.intentKey, "goods")
        ExtraTransforms.handlers[StructKey.COMMERCE] = Transformer { input, _, to -> "$input@$to" }

        val toPublish = Intent()
        ExtraTransforms.transferExtras(from, toPublish, Stage.EDIT, Stage.PUBLISH)
        assertEquals("poi-1", toPublish.getStringExtra(StructKey.POI.intentKey))
        assertEquals("goods@PUBLISH", toPublish.getStringExtra("commerce_data_in_tools_line"))

        val toDraft = Intent()
        ExtraTransforms.transferExtras(from, toDraft, Stage.EDIT, Stage.DRAFT)
        assertNull(toDraft.getStringExtra(StructKey.POI.intentKey))
        assertEquals("goods@DRAFT", toDraft.getStringExtra(StructKey.COMMERCE.intentKey))
    }
}
