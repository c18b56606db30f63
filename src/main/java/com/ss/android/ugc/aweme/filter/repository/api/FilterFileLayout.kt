package com.ss.android.ugc.aweme.filter.repository.api

/**
 * Where a downloaded filter lives: the directory its zip is saved to, the zip's name and the
 * directory it is unpacked in.
 */
interface FilterFileLayout {
    fun getZipFileName(filterId: Int): String

    fun getRootDir(filterId: Int): String

    fun getFilterDir(filterId: Int): String
}
