/*
 * Declares a settings key whose grouped value is the fixed integer 500.
 */
package com.ss.android.ugc.aweme.feedback.runtime.behavior.settings

import com.bytedance.ies.abmock.annotations.Group
import com.bytedance.ies.abmock.settings.SettingsKey

@SettingsKey
object PublishLogMaxLength {
    @Group
    val VALUE: Int = 500
}
