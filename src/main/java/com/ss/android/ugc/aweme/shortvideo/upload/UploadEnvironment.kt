package com.ss.android.ugc.aweme.shortvideo.upload

import com.ss.ttuploader.TTVideoUploader

/** Readies the upload service before an uploader starts: the folder uploads go to exists. */
object UploadEnvironment {

    @JvmStatic
    fun setup() {
        TTVideoUploader.uploadFolder().mkdirs()
    }
}
