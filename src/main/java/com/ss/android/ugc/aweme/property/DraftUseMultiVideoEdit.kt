/*
 * Reads the boolean setting draft_use_multi_video_edit through SettingsManager.getBooleanValue on
 * each access to value; VALUE and the last argument are both false.
 */
package com.ss.android.ugc.aweme.property

import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.ies.abmock.annotations.Group
import com.bytedance.ies.abmock.settings.SettingsKey

@SettingsKey
object DraftUseMultiVideoEdit {

    @Group
    val VALUE = false
    
    @JvmStatic
    val value: Boolean
        get() = SettingsManager.getInstance().getBooleanValue(
            DraftUseMultiVideoEdit::class.java,
            "draft_use_multi_video_edit",
            false
        )
}
