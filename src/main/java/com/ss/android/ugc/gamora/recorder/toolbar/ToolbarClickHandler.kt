package com.ss.android.ugc.gamora.recorder.toolbar

import android.view.View

/**
 * What a record toolbar item does when tapped, and whether it shows its extra hint.
 */
interface ToolbarClickHandler {
    fun shouldShow(model: ToolbarItem): Boolean

    fun onClick(view: View, model: ToolbarItem)
}
