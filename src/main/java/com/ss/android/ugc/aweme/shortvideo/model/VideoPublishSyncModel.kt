package com.ss.android.ugc.aweme.shortvideo.model

/**
 * One platform that a published video can be synced to: its type, its shown name and a count.
 */
open class VideoPublishSyncModel(type: Int, syncName: String, count: Int) {
    var mType: Int = type
    var mSyncName: String = syncName
    var mCount: Int = count
}
