package com.ss.android.ugc.aweme.music.media.model

/**
 * A picked media item (feed-discover's package, written by gamora): the status background's state
 * and the preview's music hold it by reference; its fields come with the callers that read them.
 */
open class MediaModel {
    /** The picked file on the device. */
    lateinit var filePath: String

    /** The item's id where it has one (the device store's, for music). */
    @JvmField
    var id: String? = null
}
