package com.ss.android.ugc.aweme.property

import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.ies.abmock.annotations.Group
import com.bytedance.ies.abmock.settings.SettingsKey

/** 1 shows the editor's auto-improve button (its HDR resources are fetched then); 0, the default, hides it. */
@SettingsKey
object ShowAutoImproveButtonInEditPage {

    @Group
    val VALUE: Int = 0

    @JvmStatic
    fun getValue(): Int = SettingsManager.getInstance().getIntValue(ShowAutoImproveButtonInEditPage::class.java, "show_auto_improve_button_in_edit_page", VALUE)
}
