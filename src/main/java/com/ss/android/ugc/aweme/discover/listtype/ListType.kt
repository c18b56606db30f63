/*
 * Enum with one constant, TYPE_LIST, plus a nullable changeQuickRedirect field.
 */
package com.ss.android.ugc.aweme.discover.listtype

import com.meituan.robust.ChangeQuickRedirect

enum class ListType {
    TYPE_LIST;

    companion object {

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
