package com.ss.android.ugc.aweme.sticker.panel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * Runs a record screen's sticker panel; showingState tells its observers whether it shows (unset
 * until it first shows or hides).
 */
open class StickerPanelController {
    val showingState: LiveData<Boolean> = MutableLiveData()
}
