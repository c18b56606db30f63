package com.ss.android.ugc.aweme.property

import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.ies.abmock.annotations.Group
import com.bytedance.ies.abmock.settings.SettingsKey

/** Extra server parameters appended to the uploader's; none by default. */
@SettingsKey
object UploadExtraParams {

    @Group
    val VALUE: String = ""

    @JvmStatic
    fun getValue(): String = SettingsManager.getInstance().getStringValue(UploadExtraParams::class.java, "upload_extra_params", VALUE)
}
