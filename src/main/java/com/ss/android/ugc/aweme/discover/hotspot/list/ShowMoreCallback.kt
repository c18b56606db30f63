/*
 * The hook a show-more row calls when tapped to reveal the hidden words.
 */
package com.ss.android.ugc.aweme.discover.hotspot.list

interface ShowMoreCallback {
    fun onShowMore()
}
