package com.ss.android.ugc.aweme.services.publish

/**
 * The kind of work a publish page publishes, which tells the page which extensions it gets
 * ([com.ss.android.ugc.aweme.port.in.PublishRequest.getExtensions]).
 */
enum class AVPublishContentType {
    Video,
    PhotoMovie
}
