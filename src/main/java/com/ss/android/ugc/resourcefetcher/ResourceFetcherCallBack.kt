package com.ss.android.ugc.resourcefetcher

/** Where a [ResourceFetcher] hands its result: the fetched file's path, or an error. */
interface ResourceFetcherCallBack {
    fun notifySuccess(path: String)

    fun notifyError(code: Int, message: String?)
}
