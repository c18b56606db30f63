/*
 * A function object that returns a new, default DraftData on each call.
 */
package com.ss.android.ugc.aweme.tools.draft.factory

import com.ss.android.ugc.aweme.tools.draft.data.DraftData

object DraftCreator : () -> DraftData {
    override fun invoke(): DraftData {
        return DraftData()
    }
}
