package com.ss.android.ugc.aweme.port.`in`

import com.ss.android.ugc.aweme.shortvideo.EditorParams
import com.ss.android.ugc.aweme.shortvideo.ShortVideoEditor

/**
 * Factory used to create [ShortVideoEditor]
 */
interface EditorFactory {

    /**
     * Returns a non-null ShortVideoEditor built from the given EditorParams.
     */
    fun createEditor(params: EditorParams): ShortVideoEditor
}
