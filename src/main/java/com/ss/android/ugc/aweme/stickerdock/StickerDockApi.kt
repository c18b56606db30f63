package com.ss.android.ugc.aweme.stickerdock

import com.ss.android.ugc.gamora.recorder.control.DockBarApi

/**
 * The dock bar and the sticker dock served as one: each interface here is also bound on its own.
 */
interface StickerDockApi : RecordDockBarWithStickerApiComponent, DockBarApi
