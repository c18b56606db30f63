package com.ss.android.ugc.aweme.shortvideo.edit

import java.io.Serializable

/** The lyric sticker's own model; each editor session makes a fresh one. */
class LyricStickerModel : Serializable
