package com.ss.android.ugc.aweme.commerce.sdk.anchorv3.comment.model

import com.ss.android.ugc.aweme.commerce.model.BaseModel

/**
 * The answer to a comment action (a like or its undo): only whether it succeeded.
 */
class CommentActionResponse : BaseModel()
