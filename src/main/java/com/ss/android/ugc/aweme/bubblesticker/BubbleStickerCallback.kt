/*
 * Component API the sticker adapter calls to remove the bubble scene.
 */
package com.ss.android.ugc.aweme.bubblesticker

import com.bytedance.als.ComponentApi

interface BubbleStickerCallback : ComponentApi{
    fun removeScene()
}
