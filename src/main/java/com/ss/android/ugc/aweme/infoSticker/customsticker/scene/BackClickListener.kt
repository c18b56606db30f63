/*
 * Handles a throttled back click on an EditPreviewStickerScene by choosing one of four outcomes:
 * forward onBackPressed to scene.l_3, ignore the click while processing, cancel the edit helper,
 * or forward onBackPressed by default.
 */
package com.ss.android.ugc.aweme.infoSticker.customsticker.scene

import android.view.View
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.ThrottledClickListener

class BackClickListener internal constructor(private val scene: EditPreviewStickerScene) : ThrottledClickListener() {


    companion object {

        @JvmField
        var patchRedirect:ChangeQuickRedirect?=null

    }


    override fun doClick(v: View?) {

        // When the proxy result is supported, none of the branches below run.
        if (PatchProxy.proxy(arrayOf<Any?>(v),this, patchRedirect,false,127423).isSupported){
            return
        }


        when {
            scene.shouldExitOnBack() -> {

                scene.l_3?.onBackPressed()


            }
            scene.isProcessing -> {
                return
            }
            scene.isEditing() -> {

                EditPreviewStickerScene.getEditHelper(scene).cancel()
            }
            else -> {

                scene.l_3?.onBackPressed()
            }
        }


    }

}
