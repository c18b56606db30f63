/*
 * Turns the integer setting enable_cover_effect into a boolean, and only the number 1 yields true.
 */
package com.ss.android.ugc.aweme.property

import com.bytedance.ies.abmock.annotations.Group
import com.bytedance.ies.abmock.settings.SettingsKey
import com.bytedance.ies.abmock.SettingsManager

@SettingsKey
object EnableVeCoverEffect {

    @Group
    val VALUE = 0

    @JvmStatic
    val value: Boolean
        get() {
            // If the manager returns the fallback 0, or any other number such as -1 or 2, the
            // getter returns false.
            if (SettingsManager.getInstance().getIntValue(EnableVeCoverEffect::class.java, "enable_cover_effect", VALUE) == 1) {
                return true
            }
            return false
        }
}
