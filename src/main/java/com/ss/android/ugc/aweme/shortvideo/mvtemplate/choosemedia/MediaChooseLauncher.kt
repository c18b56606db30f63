package com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia

/** Opens the media chooser of an MV or cut-same template. */
object MediaChooseLauncher {
    /** Told whether the chooser can be opened. */
    interface IMediaChooseLaunchCallback {
        fun onSuccess()
        fun onFailure()
    }
}
