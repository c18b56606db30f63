package com.ss.android.ugc.aweme.editSticker.interact

/**
 * The editor's own delete view.
 */
class DefaultStickerDeleteViewFactory : StickerDeleteViewFactory
