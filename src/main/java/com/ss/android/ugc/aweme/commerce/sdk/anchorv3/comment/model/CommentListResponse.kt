package com.ss.android.ugc.aweme.commerce.sdk.anchorv3.comment.model

import com.google.gson.annotations.SerializedName
import com.ss.android.ugc.aweme.commerce.model.BaseModel
import com.ss.android.ugc.aweme.commerce.sdk.anchorv3.TagItem

/**
 * A page of a product's comments with its tags; cursor and hasMore page through the rest.
 */
class CommentListResponse : BaseModel() {
    @SerializedName("comments")
    var comments: List<PromotionComment>? = null

    @SerializedName("tags")
    var tags: List<TagItem>? = null

    @SerializedName("cursor")
    var cursor: Long = 0L

    @SerializedName("has_more")
    var hasMore: Boolean = false

    class PromotionComment {
        @SerializedName("comment_id")
        var commentId: Long = 0L

        @SerializedName("content")
        var content: String? = null
    }
}
