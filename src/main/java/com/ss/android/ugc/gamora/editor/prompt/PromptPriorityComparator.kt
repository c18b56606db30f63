/*
 * Orders prompt controllers by the ascending PromptTypeHelper ordinal of their type; the manager
 * uses it to set the priority of its controller list.
 */
package com.ss.android.ugc.gamora.editor.prompt

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import kotlin.comparisons.compareValues

class PromptPriorityComparator : Comparator<PromptController> {

    override fun compare(first: PromptController, second: PromptController): Int {
        val result = PatchProxy.proxy(
            arrayOf(first, second),
            this,
            changeQuickRedirect,
            false,
            205848
        )
        if (result.isSupported) {
            return result.result as Int
        }
        // compareValues is negative when the first ordinal is smaller, so ordinals 2 and 5 put
        // first ahead of second; equal ordinals compare as 0.
        return compareValues(
            PromptTypeHelper.getPromptOrdinal(first.promptType),
            PromptTypeHelper.getPromptOrdinal(second.promptType)
        )
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
