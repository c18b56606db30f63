/*
 * Turns face makeup on when the sticker has the FaceMakeupV2 tag, and off otherwise.
 */
package com.ss.android.ugc.aweme.shortvideo.beauty

import androidx.lifecycle.Observer
import com.ss.android.ugc.aweme.sticker.storage.StickerUtils
import com.ss.android.ugc.effectmanager.effect.model.Effect

class StickerChangeObserver(
    private val component: RecordBeautyLogicComponent
) : Observer<Effect?> {
    override fun onChanged(t: Effect?) {
        // For a null effect, let yields null, which is not true, so makeup is turned off.
        if (t?.let { StickerUtils.hasTag("FaceMakeupV2", it) } == true) {
            component.setFaceMakeup(true)
        } else {
            component.setFaceMakeup(false)
        }
    }

}
