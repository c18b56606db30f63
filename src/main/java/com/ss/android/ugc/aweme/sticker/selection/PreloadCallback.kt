/*
 * Reports loaded children with their parent effect, or whether a load succeeded.
 */
package com.ss.android.ugc.aweme.sticker.selection

import com.ss.android.ugc.effectmanager.effect.model.Effect

interface PreloadCallback {
    fun onChildrenLoaded(
        list: List<Effect>,
        parentEffect: Effect
    )

    fun onLoadFinished(success: Boolean)
}
