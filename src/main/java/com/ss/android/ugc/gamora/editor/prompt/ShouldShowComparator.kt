package com.ss.android.ugc.gamora.editor.prompt

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import kotlin.comparisons.compareValues

/**
 * Uses the same ascending-ordinal order as PromptPriorityComparator. filterPrompts uses it to rank
 * candidates, and only the first candidate is shown.
 */
class ShouldShowComparator : Comparator<PromptController> {
    override fun compare(p0: PromptController, p1: PromptController): Int {
        val result = PatchProxy.proxy(
            arrayOf(p0, p1),
            this,
            changeQuickRedirect,
            false,
            205852
        )
        if (result.isSupported) {
            return result.result as Int
        }
        return compareValues(
            PromptTypeHelper.getPromptOrdinal(p0.promptType),
            PromptTypeHelper.getPromptOrdinal(p1.promptType)
        )
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
