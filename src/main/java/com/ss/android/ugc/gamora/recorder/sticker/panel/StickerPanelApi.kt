package com.ss.android.ugc.gamora.recorder.sticker.panel

import com.bytedance.als.ComponentApi

/**
 * What the record page's sticker panel offers to the others.
 */
interface StickerPanelApi : ComponentApi
