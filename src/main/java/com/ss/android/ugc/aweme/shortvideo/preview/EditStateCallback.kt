/*
 * Music callback tied to the preview controller: confirming runs the same onEditClick as the edit
 * button, and isEditing reports the controller's editing flag at the moment it is asked.
 */
package com.ss.android.ugc.aweme.shortvideo.preview

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.bp.music.MusicCallback

class EditStateCallback(private val controller: PreviewController) : MusicCallback {
    override fun onConfirm() {
        if (PatchProxy.proxy(arrayOfNulls(0), this, redirect, false, 177084).isSupported) return
        controller.onEditClick()
    }

    override fun isEditing(): Boolean {
        return controller.editing
    }

    companion object {
        @JvmField
        var redirect: ChangeQuickRedirect? = null
    }
}
