/*
 * Removes, in place, each prompt controller whose type tag is in the given set.
 */
package com.ss.android.ugc.gamora.editor.prompt

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

fun ArrayList<PromptController>.removeAllPrompt(shownSet: HashSet<String>) {
    if (PatchProxy.proxy(
            arrayOf(this, shownSet),
            null,
            changeQuickRedirect,
            true,
            205859
        ).isSupported
    ) {
        return
    }
    // With an empty set there is nothing to match, so the walk is skipped; removing through the
    // iterator lets the list shrink while it is walked, without a ConcurrentModificationException.
    if (shownSet.isNotEmpty()) {
        val iterator = this.iterator()
        while (iterator.hasNext()) {
            val item = iterator.next()
            if (shownSet.contains(item.promptType.tag)) {
                iterator.remove()
            }
        }
    }
}

@JvmField
var changeQuickRedirect: ChangeQuickRedirect? = null
