/*
 * Callback for green screen effects finishing loading or being reset.
 */
package com.ss.android.ugc.aweme.greenscreen

interface GreenScreenCallback {
    fun onEffectsLoaded(effects: List<GreenScreenEffect>)
    fun onReset()
}
