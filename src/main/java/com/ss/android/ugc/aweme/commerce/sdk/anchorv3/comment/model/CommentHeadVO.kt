/*
 * Carries the tag item for a comment header, defaulting to TagItem(-1L).
 */
package com.ss.android.ugc.aweme.commerce.sdk.anchorv3.comment.model

import com.ss.android.ugc.aweme.commerce.sdk.anchorv3.TagItem

data class CommentHeadVO(
    val tagItem: TagItem = TagItem(-1L)
)
