/*
 * Tags each LoadResultEvent with the kind of load. CutsameFeedLoader issues REFRESH and LOAD_MORE.
 */
package com.ss.android.ugc.aweme.tools.cutsamemv.model

import com.meituan.robust.ChangeQuickRedirect

enum class LoadType {
    LOAD_MORE, REFRESH, ADD, REMOVE;

    companion object {
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
