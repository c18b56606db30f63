package com.ss.android.ugc.aweme.services.cutvideo

/** Shows the video being cut; DisplayVideoView forwards to the IDisplayVideo given by setProxy. */
interface IDisplayVideo {
    fun getProxy(): IDisplayVideo

    fun setProxy(proxy: IDisplayVideo)
}
