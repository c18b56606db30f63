package com.ss.android.ugc.aweme.shortvideo.net

/** Told how a network transfer advances (percent) and when it has finished. */
interface NetworkStateListener {
    fun onNetworkProgress(progress: Int)

    fun onNetworkFinish()
}
