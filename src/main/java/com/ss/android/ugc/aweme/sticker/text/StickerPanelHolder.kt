package com.ss.android.ugc.aweme.sticker.text

import com.ss.android.ugc.aweme.editSticker.callback.EditStickerPanel

/** The editor's sticker panel as StickerCoverInitializer hands it to the cover text sticker. */
object StickerPanelHolder : EditStickerPanel
