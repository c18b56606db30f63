/*
 * Single factory hook that turns EditorParams into a VideoEditorBase, used here under the alias
 * ShortVideoEditor.
 */
package com.ss.android.ugc.aweme.port.`in`

import com.bytedance.creativex.editor.EditorParams
import dmt.av.video.editor.VideoEditorBase as ShortVideoEditor

/**
 * Factory used to create [ShortVideoEditor]
 */
interface EditorFactory {

    fun createEditor(params: EditorParams): ShortVideoEditor
}
