package com.ss.android.ugc.aweme.greenscreen

/** Reports the green screen's background image errors and load durations. */
interface GreenScreenReporter {
    fun reportError(error: Int?, err: String?)

    fun reportImageDuration(imagePath: String, imageName: String, duration: Long?)
}
