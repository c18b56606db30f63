/*
 * Maps a scene class name to an instance. CustomStickerRootScene's fully qualified name yields the
 * activity's existing rootScene, and any other name yields null. The loader and bundle are not
 * used.
 */
package com.ss.android.ugc.aweme.infoSticker.customsticker.activity

import android.os.Bundle
import com.bytedance.scene.Scene
import com.bytedance.scene.j
import com.ss.android.ugc.aweme.infoSticker.customsticker.scene.CustomStickerRootScene

class StickerSceneFactory constructor(private val activity: CustomStickerPreviewActivity) :
    j {

    override fun a(
        loader: ClassLoader,
        className: String,
        bundle: Bundle?
    ): Scene? =
        when (className) {
            CustomStickerRootScene::class.java.name -> activity.rootScene
            else -> null
        }
}
