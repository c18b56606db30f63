/*
 * Callback contract reporting, per filter id, whether its zip unpacked.
 */
package com.ss.android.ugc.aweme.filter.repository.internal

import java.io.File

interface FilterDownloadListener {
    fun onSuccess(id: Int, filterFile: File)
    fun onFailure(id: Int, filterFile: File, e: Exception)
}
