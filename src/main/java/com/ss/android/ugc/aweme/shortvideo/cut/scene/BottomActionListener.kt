package com.ss.android.ugc.aweme.shortvideo.cut.scene

/** The cancel and confirm buttons of a panel over the cut screen's clip strip. */
interface BottomActionListener {
    fun onCancel()

    fun onConfirm()
}
