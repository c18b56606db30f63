/*
 * Declares an empty marker interface, so implementing it requires no members.
 */
package com.ss.android.ugc.aweme.comment_sticker

interface CommentStickerMarker
