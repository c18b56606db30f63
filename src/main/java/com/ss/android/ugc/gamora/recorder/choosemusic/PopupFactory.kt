package com.ss.android.ugc.gamora.recorder.choosemusic

import com.bytedance.ies.dmt.ui.popup.DropdownPopup

/**
 * Makes the music tips that the record page shows by its music button: the primary one (popup
 * type 1) and the secondary one (any other type), and shows the music panel. [setTipShown] marks
 * the tip as seen, so that it is not made again.
 */
interface PopupFactory {
    fun createPrimaryPopup(): DropdownPopup?
    fun createSecondaryPopup(): DropdownPopup?
    fun show(animate: Boolean)
    fun setTipShown(shown: Boolean)
}
