/*
 * Extends the editor compile listener with a success callback that carries saveDraft.
 */
package com.ss.android.ugc.aweme.shortvideo.cut.scene

import com.ss.android.vesdk.VEListener

interface CutSceneCompileListener: VEListener.VEEditorCompileListener {

    fun onCompileSucceeded(saveDraft: Boolean)
}
