/*
 * Supplies a single Float speed value to whoever holds the provider.
 */
package com.ss.android.ugc.aweme.shortvideo.cut.scene

interface SpeedProvider {

    fun getSpeed(): Float
}
