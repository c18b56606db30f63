/*
 * Lists the kinds of panel row: VESdkABPanel shows a Boolean property as a CheckBox row and every
 * other property as a String row.
 */
package com.ss.android.ugc.aweme.property.vesdkpanel

import com.meituan.robust.ChangeQuickRedirect

enum class ItemType {
    CheckBox,
    String,
    MutiString;

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
