package com.ss.android.ugc.aweme.property

import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.ies.abmock.annotations.Group
import com.bytedance.ies.abmock.settings.SettingsKey

/** Whether the editor offers the donation sticker (its prompt shows only then). */
@SettingsKey
object EnableDonationSticker {

    @Group
    val VALUE: Boolean = false

    @JvmStatic
    fun getValue(): Boolean = SettingsManager.getInstance().getBooleanValue(EnableDonationSticker::class.java, "enable_donation_sticker", VALUE)
}
