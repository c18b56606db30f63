package com.ss.android.ugc.gamora.recorder.sticker.core

import com.bytedance.als.ComponentApi

/**
 * The record sticker core's logic component: it hands out the core's api, which may not be made
 * yet (then it gives null).
 */
abstract class StickerCoreLogicComponent {
    abstract fun provideApi(): ComponentApi?
}
