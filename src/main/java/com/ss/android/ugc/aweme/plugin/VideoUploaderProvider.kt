package com.ss.android.ugc.aweme.plugin

import com.ss.ttuploader.TTVideoUploader

/** Hands out the upload service's video uploaders, a new one for each upload. */
object VideoUploaderProvider {

    @JvmStatic
    fun newUploader(): TTVideoUploader = TTVideoUploader()
}
