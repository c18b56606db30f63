package com.ss.android.ugc.aweme.comment_sticker

import com.bytedance.als.ComponentApi

/**
 * Declares no members, so implementers need only satisfy what ComponentApi requires.
 */
interface CommentStickerHost : ComponentApi
