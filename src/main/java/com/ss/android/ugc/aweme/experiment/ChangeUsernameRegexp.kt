/*
 * Holds a nullable UsernameRegexp setting, null by default; its setter is private to this object.
 */
package com.ss.android.ugc.aweme.experiment

import com.bytedance.ies.abmock.annotations.Group
import com.bytedance.ies.abmock.settings.SettingsKey

@SettingsKey
object ChangeUsernameRegexp {
    @Group
    var VALUE: UsernameRegexp? = null
        private set
}
