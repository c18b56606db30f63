package com.ss.android.ugc.aweme.discover.model

import com.ss.android.ugc.aweme.comment.model.Comment

/** The barrage comments fetched for the hot-spot page's videos, by video id, kept while the app runs. */
object BarrageData {
    @JvmField
    val commentMap: MutableMap<String, List<Comment>> = HashMap()
}
