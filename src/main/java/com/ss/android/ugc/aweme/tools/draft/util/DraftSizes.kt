package com.ss.android.ugc.aweme.tools.draft.util

import android.content.Context
import android.text.format.Formatter
import com.ss.android.ugc.aweme.bj.d.draftsize.DraftSizeCalculator
import com.ss.android.ugc.aweme.draft.model.Draft
import java.util.WeakHashMap

private val draftSizes = WeakHashMap<Draft, Long>()

/** The draft's files' total size as text ("1.2 MB"), counted once per draft. */
fun getCachedDraftSize(context: Context?, draft: Draft): String {
    val size = synchronized(draftSizes) { draftSizes.getOrPut(draft) { DraftSizeCalculator().apply { setDraft(draft) }.getTotalSize() } }
    return Formatter.formatShortFileSize(context, size)
}
