/*
 * Pushes edited text for one material to the template player. Only when the player reports success
 * does it store a copy with the new text at that material's position in scene.textList.
 */
package com.ss.android.ugc.aweme.tools.moment

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class TextChangeAction(private val scene: MomentRootScene) : (String, String) -> Unit {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun invoke(materialId: String, text: String) {
        if (PatchProxy.proxy(arrayOf<Any?>(materialId, text), this, TextChangeAction.changeQuickRedirect, false, 195049).isSupported) {
            return
        }
        val textList = scene.textList
        val index = textList.indexOfFirst { it.materialId == materialId }
        // Unknown material ids are dropped here, so the player is never asked to change text that
        // the list does not hold.
        if (index == -1) return
        // -16 stands for "no player available"; only a result of 0 means the text was applied
        val ret = scene.templatePlayer?.changeText(materialId, text) ?: -16
        if (ret == 0) {
            textList[index] = textList[index].copy(text = text)
        }
    }

}
