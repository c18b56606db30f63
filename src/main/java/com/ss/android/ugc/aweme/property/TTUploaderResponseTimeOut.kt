/*
 * Reads the integer setting "tt_uploader_response_timeout" through SettingsManager and falls back
 * to VALUE, 40.
 */
package com.ss.android.ugc.aweme.property

import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.ies.abmock.annotations.Group
import com.bytedance.ies.abmock.settings.SettingsKey

/** The uploader's response timeout, in seconds. */
@SettingsKey
object TTUploaderResponseTimeOut {

    @Group
    val VALUE: Int = 40

    /**
     * This object caches nothing, so each call asks SettingsManager again.
     */
    @JvmStatic
    fun getValue(): Int = SettingsManager.getInstance().getIntValue(TTUploaderResponseTimeOut::class.java, "tt_uploader_response_timeout", VALUE)
}
