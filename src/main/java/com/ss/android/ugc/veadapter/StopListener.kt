package com.ss.android.ugc.veadapter

/**
 * Hears the template player stop (TemplatePlayer.setStopListener).
 */
interface StopListener {
    fun onStop()
}
