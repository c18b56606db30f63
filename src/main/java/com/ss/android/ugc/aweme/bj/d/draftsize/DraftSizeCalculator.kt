/*
 * Holds the draft passed to setDraft and reports either its total disk size, through a strategy
 * from SizeCalculatorFactory, or its file paths, through DraftUtils. With no draft set, or one
 * failing isValid, the results are 0 and an empty set.
 */
package com.ss.android.ugc.aweme.bj.d.draftsize

import com.ss.android.ugc.aweme.draft.model.Draft
import com.ss.android.ugc.aweme.draft.model.DraftUtils

class DraftSizeCalculator {
    private val calculator by lazyOf(SizeCalculatorFactory())
    private var draft: Draft? = null

    fun getTotalSize(): Long {
        val clone = draft ?: return 0L
        if (!clone.isValid()) {
            return 0L
        }
        return calculator.create(clone).getTotalSize()
    }

    fun setDraft(source: Draft) {
        this.draft = source
    }

    fun getFilePaths(): Set<String> {
        val clone = draft ?: return emptySet()
        if (!clone.isValid()) {
            return emptySet()
        }
        return DraftUtils.getFilePaths(clone)
    }

}
