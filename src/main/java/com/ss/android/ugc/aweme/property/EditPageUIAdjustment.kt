/*
 * Reads the edit_page_ui_adjustment experiment as an int from ABMockManager and reduces it to
 * isStoryStyle. Four constants name groups 0 to 3, and only ONLINE_STYLE carries @Group(true).
 */
package com.ss.android.ugc.aweme.property

import com.bytedance.ies.abmock.ABMockManager
import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group

@ABKey(value = "edit_page_ui_adjustment")
object EditPageUIAdjustment {

    @Group(true)
    const val ONLINE_STYLE = 0

    @Group(false)
    const val STYLE_1 = 1

    @Group(false)
    const val STYLE_2 = 2

    @Group(false)
    const val STYLE_3 = 3

    @JvmStatic
    val value: Int
        get() = ABMockManager.getInstance().getIntValue(
            EditPageUIAdjustment::class.java,
            true,
            "edit_page_ui_adjustment",
            31744,
            0
        )

    @JvmStatic
    val isStoryStyle: Boolean
        get() {
            // Any value other than 0 counts as story style, so 1, 2, 3 and also an unlisted 7 all
            // give true.
            return if (value == ONLINE_STYLE) {
                false
            } else {
                true
            }
        }
}
