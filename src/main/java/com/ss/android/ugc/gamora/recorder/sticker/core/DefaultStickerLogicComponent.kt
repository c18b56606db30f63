/*
 * A logic component whose API is whatever StickerCoreApiComponent has been assigned to the field;
 * until it is assigned, provideApi returns null.
 */
package com.ss.android.ugc.gamora.recorder.sticker.core

import com.bytedance.als.ComponentApi

class DefaultStickerLogicComponent : StickerCoreLogicComponent() {

    @JvmField
    var stickerApiComponent: StickerCoreApiComponent? = null

    override fun provideApi(): ComponentApi? = stickerApiComponent
}
