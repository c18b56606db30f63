/*
 * Holds one settings row: its type, editable name, description and checked state, its fixed index,
 * and an onChange callback taking a Boolean. action is an optional extra callback, null until set.
 */
package com.ss.android.ugc.aweme.shortvideo.publish

import com.meituan.robust.ChangeQuickRedirect

class SettingItem(val type: SettingType,
                  var name: String,
                  var description: String,
                  val index: Int,
                  var checked: Boolean,
                  val onChange: (Boolean) -> Unit) {
    var action: (() -> Unit)? = null

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
