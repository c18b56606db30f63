package com.ss.android.ugc.aweme.detail.ui

class IndicatorSize(
    val size: Int,
    lineCount: Int
) {
    // The passed line count is not used; always one line
    val lineCount: Int = 1

    /**
     * Empty companion lets extensions be declared on IndicatorSize.Companion.
     */
    companion object
}
