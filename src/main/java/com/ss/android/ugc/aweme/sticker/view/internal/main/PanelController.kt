package com.ss.android.ugc.aweme.sticker.view.internal.main

import android.view.View

/**
 * The sticker panel's toggle, as DisableViewRunnable and ResetViewRunnable disable and reset it.
 */
interface PanelController {

    val toggleView: View
}
