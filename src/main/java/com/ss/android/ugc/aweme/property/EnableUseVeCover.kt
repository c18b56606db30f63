/*
 * Turns the integer setting use_ve_image into a boolean, and only the number 1 yields true.
 */
package com.ss.android.ugc.aweme.property

import com.bytedance.ies.abmock.annotations.Group
import com.bytedance.ies.abmock.settings.SettingsKey
import com.bytedance.ies.abmock.SettingsManager

@SettingsKey
object EnableUseVeCover {

    @Group
    val VALUE = 0

    @JvmStatic
    val value: Boolean
        get() {
            // If the manager returns the fallback 0, or any other number such as 2, the getter
            // returns false.
            if (SettingsManager.getInstance().getIntValue(EnableUseVeCover::class.java, "use_ve_image", VALUE) == 1) {
                return true
            }
            return false
        }
}
