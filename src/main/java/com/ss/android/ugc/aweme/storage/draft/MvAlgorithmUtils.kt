package com.ss.android.ugc.aweme.storage.draft

import com.ss.android.ugc.aweme.draft.model.Draft
import java.io.File

/** Where a draft's files lie. */
object MvAlgorithmUtils {
    /** The draft's JSON in its edit's workspace; empty when the draft has no workspace. */
    @JvmStatic
    fun getDraftJsonPath(draft: Draft): String {
        val workspace = draft.mediaInfo?.workspace
        return if (workspace.isNullOrEmpty()) "" else File(workspace, "draft.json").path
    }
}
