/*
 * Base class of the size strategies. getTotalSize adds the draft JSON size to the primary, media
 * and cover sizes, which subclasses override and which each default to 0. getFileSize is the
 * shared helper for single files.
 */
package com.ss.android.ugc.aweme.bj.d.draftsize.strategy

import com.ss.android.ugc.aweme.storage.draft.DraftSizeChecks
import com.ss.android.ugc.aweme.storage.draft.MvAlgorithmUtils
import com.ss.android.ugc.aweme.storage.draft.traverse.SizeCounter
import com.ss.android.ugc.aweme.storage.draft.traverse.callback.SizeAccumulator
import com.ss.android.ugc.aweme.draft.model.Draft
import com.ss.android.ugc.aweme.port.`in`.AppServices

abstract class BaseDraftSize(var draft: Draft) {

    open fun getCoverSize(): Long {
        return 0
    }

    private fun getDraftJsonSize(): Long {
        val draftJsonPath = MvAlgorithmUtils.getDraftJsonPath(draft)
        // This accumulator is given the draft storage sink, unlike the default ones the subclasses
        // create. An empty JSON path leaves its total at 0 without any traversal.
        val acc = SizeAccumulator(sink = AppServices.get().getStorageService().getDraftStorage().getSink())
        if (draftJsonPath.isNotEmpty()) {
            SizeCounter().apply { setCallback(acc) }.count(draftJsonPath)
        }
        return acc.total
    }

    open fun getMediaSize(): Long {
        return 0L
    }

    open fun getPrimarySize(): Long {
        return 0L
    }

    fun getFileSize(filePath: String?): Long {
        // A null or empty path counts as 0 bytes without touching the file provider.
        if (DraftSizeChecks.isNotEmpty(filePath)) {
            return AppServices.get().getStorageService().getFileProvider().getFile(filePath!!).length()
        }
        return 0L
    }

    fun getTotalSize(): Long {
        // For example, JSON 2 KB, primary 100 KB, media 30 KB and cover 5 KB give 137 KB.
        return getDraftJsonSize() + getPrimarySize() + getMediaSize() + getCoverSize()
    }
}
