package com.ss.android.ugc.aweme.friends.ui

import android.view.View

/**
 * The content of a contacts-permission or user-agreement dialog: its view, its two buttons, and
 * the protocol link that can be dimmed.
 */
interface ContactPermissionView {
    fun getView(): View

    fun setConfirmClickListener(onClick: (view: View) -> Unit)

    fun setCancelClickListener(onClick: (view: View) -> Unit)

    fun dimProtocolText()
}
