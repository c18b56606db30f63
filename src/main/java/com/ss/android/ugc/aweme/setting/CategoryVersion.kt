/*
 * Settings key object with a single group value of 0.
 */
package com.ss.android.ugc.aweme.setting

import com.bytedance.ies.abmock.annotations.Group
import com.bytedance.ies.abmock.settings.SettingsKey

@SettingsKey
object CategoryVersion {
    @Group
    val VERSION = 0
}
