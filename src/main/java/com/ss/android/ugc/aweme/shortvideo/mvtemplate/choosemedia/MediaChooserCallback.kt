package com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia

/** What a media chooser's caller answers when the user leaves it without a pick. */
interface MediaChooserCallback {
    fun onCancel()
}
