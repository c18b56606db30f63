package com.ss.android.ugc.aweme.shortvideo

import android.view.Gravity
import androidx.fragment.app.FragmentActivity
import com.bytedance.ies.dmt.ui.popup.DropdownPopup
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.gamora.recorder.choosemusic.PopupFactory

/**
 * The record toolbar's music tips: the primary tip asks to choose music, the secondary one to
 * change it; each dismisses itself after three seconds. Once the tip is marked as shown, none is
 * made again. [show] shows the primary tip at the top of the page.
 */
class MusicPopupFactory(private val activity: FragmentActivity) : PopupFactory {
    private var tipShown = false

    private fun tip(text: Int): DropdownPopup? =
        if (tipShown) null
        else DropdownPopup.Builder(activity).setText(text).setAutoDismiss(true).setDuration(3000L).build()

    override fun createPrimaryPopup(): DropdownPopup? = tip(R.string.choose_music)

    override fun createSecondaryPopup(): DropdownPopup? = tip(R.string.record_music_tip_change)

    override fun show(animate: Boolean) {
        createPrimaryPopup()?.show(activity.window.decorView, Gravity.TOP, animate)
    }

    override fun setTipShown(shown: Boolean) {
        tipShown = shown
    }
}
