package com.ss.android.ugc.aweme.setting

import com.bytedance.ies.abmock.SettingsManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The quick-publish button's title comes from the server settings, with its own text when they
 * give none.
 */
class PublishTitleProviderTest {
    @After
    fun clear() = SettingsManager.getInstance().clear()

    @Test
    fun titleFromSettingsElseTheDefault() {
        assertEquals("\u5feb\u6377\u53d1\u5e03", PublishTitleProvider.getPublishTitle())
        SettingsManager.getInstance().setValue("quick_publish_title", "Post now")
        assertEquals("Post now", PublishTitleProvider.getPublishTitle())
    }
}
