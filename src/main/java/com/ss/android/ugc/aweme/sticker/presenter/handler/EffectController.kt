/*
 * Controls an effect's notice and guide UI and reports dismissal through an optional callback.
 */
package com.ss.android.ugc.aweme.sticker.presenter.handler

interface EffectController {
    fun setNoticeVisible(visible: Boolean)
    fun showGuide()
    fun dismiss()
    fun hide()
    fun show()

    fun setCallback(callback: Callback?)

    interface Callback {
        fun onDismissed()
    }

}
