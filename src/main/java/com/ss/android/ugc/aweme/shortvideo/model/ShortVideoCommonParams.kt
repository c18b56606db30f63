package com.ss.android.ugc.aweme.shortvideo.model

import java.io.Serializable

/**
 * The parameters every short-video event and page carries on: how the video was shot, where its
 * content came from, what kind of content it is and the creation it belongs to.
 */
data class ShortVideoCommonParams(
    @JvmField val shootWay: String?,
    @JvmField val contentSource: String?,
    @JvmField val contentType: String?,
    @JvmField val creationId: String?
) : Serializable
