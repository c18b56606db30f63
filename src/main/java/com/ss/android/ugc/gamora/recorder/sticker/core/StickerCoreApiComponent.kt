package com.ss.android.ugc.gamora.recorder.sticker.core

import com.bytedance.als.ComponentApi

/** The recorder's sticker core as the record components reach it through the container. */
interface StickerCoreApiComponent : ComponentApi
