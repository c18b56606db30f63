package com.ss.android.ugc.aweme.property

import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.ies.abmock.annotations.Group
import com.bytedance.ies.abmock.settings.SettingsKey

/** The follower count at which an upload gets the top priority; 0 (unset) sets no priority. */
@SettingsKey
object MaxFansCount {

    @Group
    val VALUE: Int = 0

    @JvmStatic
    fun getValue(): Int = SettingsManager.getInstance().getIntValue(MaxFansCount::class.java, "max_fans_count", VALUE)
}
