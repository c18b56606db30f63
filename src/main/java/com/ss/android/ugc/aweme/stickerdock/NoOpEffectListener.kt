/*
 * An effect listener whose completion callback does nothing, used when selectItem starts a
 * download.
 */
package com.ss.android.ugc.aweme.stickerdock

import com.ss.android.ugc.effectmanager.effect.listener.EffectListener

internal object NoOpEffectListener : EffectListener {
    override fun onFinished() {

    }
}
