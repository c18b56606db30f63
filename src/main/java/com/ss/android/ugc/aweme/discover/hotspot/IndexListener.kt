/*
 * A single-method callback that delivers an integer index to its implementer.
 */
package com.ss.android.ugc.aweme.discover.hotspot

interface IndexListener {
    fun onIndexChanged(index: Int)
}
