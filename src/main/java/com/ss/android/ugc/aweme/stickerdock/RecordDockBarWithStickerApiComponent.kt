package com.ss.android.ugc.aweme.stickerdock

import com.bytedance.als.ComponentApi

/**
 * The record sticker dock as other components reach it.
 */
interface RecordDockBarWithStickerApiComponent : ComponentApi
