/*
 * Provides a no-argument function that, on every call, fetches the TextStickerBridge api from the
 * container's api center, passing null as the second argument.
 */
package com.ss.android.ugc.gamora.editor.statusBackground

import com.bytedance.als.ComponentApi
import com.bytedance.objectcontainer.ContainerApi
import com.ss.android.ugc.gamora.editor.sticker.text.TextStickerBridge

class TextInfoProvider(
    private val api: ContainerApi
) : () -> ComponentApi {

    override fun invoke(): ComponentApi =
        api.apiCenter()
            .getApi(TextStickerBridge::class.java, null)

}
