package com.ss.android.ugc.aweme.shortvideo.model

/**
 * Makes the marked spans of a video title: an @mention of a user, and the mention of the comment
 * a video replies to. [start] and [end] are the span's offsets in the title, the "@" included.
 */
object AVTextExtraStructHelper {
    /** The span kind of an @mention. */
    const val TYPE_AT = 0
    /** The span kind of a comment reply's mention. */
    const val TYPE_COMMENT = 2

    @JvmStatic
    fun createAtStruct(start: Int, end: Int, userId: String?, secUid: String?): AVTextExtraStruct =
        create(start, end, TYPE_AT, userId, secUid)

    @JvmStatic
    fun createCommentStruct(start: Int, end: Int, userId: String?): AVTextExtraStruct =
        create(start, end, TYPE_COMMENT, userId, null)

    private fun create(start: Int, end: Int, type: Int, userId: String?, secUid: String?) = AVTextExtraStruct().also {
        it.start = start
        it.end = end
        it.type = type
        it.userId = userId
        it.secUid = secUid
    }
}
