/*
 * Reads the int setting react_mic_status through SettingsManager whenever value is read; VALUE and
 * the last argument are both 1.
 */
package com.ss.android.ugc.aweme.property

import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.ies.abmock.annotations.Group
import com.bytedance.ies.abmock.settings.SettingsKey

@SettingsKey
object DefaultMicrophoneState {

    @Group
    val VALUE = 1
    
    @JvmStatic
    val value: Int
        get() = SettingsManager.getInstance().getIntValue(
            DefaultMicrophoneState::class.java,
            "react_mic_status",
            1
        )
}
