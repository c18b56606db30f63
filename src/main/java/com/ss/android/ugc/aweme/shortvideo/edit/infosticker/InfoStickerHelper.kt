package com.ss.android.ugc.aweme.shortvideo.edit.infosticker

/**
 * The edit page's info-sticker helper that the subtitle scene is built with (gamora's
 * EditSubtitleScene hands it to SubtitleModule). Nothing calls a member on it yet.
 */
open class InfoStickerHelper
