package com.ss.android.ugc.aweme.comment_sticker

import com.bytedance.als.b

/**
 * Declares no members, so implementers need only satisfy what b requires.
 */
interface CommentStickerHost : b
