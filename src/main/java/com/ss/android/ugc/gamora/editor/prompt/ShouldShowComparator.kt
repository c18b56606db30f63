package com.ss.android.ugc.gamora.editor.prompt

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import kotlin.comparisons.compareValues

/**
 * Uses the same ascending-ordinal order as PromptPriorityComparator. filterPrompts uses it to rank
 * candidates, and only the first candidate is shown.
 */
class ShouldShowComparator : Comparator<PromptController> {
    override fun compare(first: PromptController, second: PromptController): Int {
        val result = PatchProxy.proxy(
            arrayOf(first, second),
            this,
            changeQuickRedirect,
            false,
            205852
        )
        if (result.isSupported) {
            return result.result as Int
        }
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
