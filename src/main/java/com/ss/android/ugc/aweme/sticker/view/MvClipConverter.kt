package com.ss.android.ugc.aweme.sticker.view

import android.content.Context
import android.widget.FrameLayout
import com.ss.android.ugc.aweme.editSticker.interact.view.StickerView

/**
 * The fake feed laid over the video while stickers are placed, so the user sees what the feed's
 * own controls will cover. It shows nothing of its own until the feed parts are added to it.
 */
class MvClipConverter(context: Context) : FrameLayout(context), StickerView
