package com.ss.android.ugc.aweme.mvp.result

/** A value loaded for a page, with how its load went: [status], and [data] once it succeeded. */
class Resource<T>(val status: Status, val data: T?) {
    enum class Status { SUCCESS, ERROR, LOADING }
}
