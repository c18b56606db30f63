package com.ss.android.ugc.aweme.shortvideo.model

import android.text.TextUtils
import com.ss.android.ugc.aweme.comment.model.CommentVideoModel
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext

/**
 * The comment a shoot replies to: the record page adds its comment sticker, and the logs carry the
 * reply, only when that comment names its commenter (id and name).
 */
object CommentUtils {
    @JvmStatic
    fun isDataValid(model: CommentVideoModel?): Boolean =
        model != null && !TextUtils.isEmpty(model.userId) && !TextUtils.isEmpty(model.userName)

    /** Whether the shoot replies to a comment, so its logs carry the reply. */
    @JvmStatic
    fun needMob(context: ShortVideoContext?): Boolean = isDataValid(context?.commentVideoModel)
}
