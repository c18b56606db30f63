package com.ss.android.ugc.aweme.story.shootvideo.record

/**
 * An event's parameters starting from the shoot's own (creation id, shoot way, draft id), to which
 * the event adds its own with `with`.
 */
class ShortVideoParams private constructor() {
    val params = HashMap<String, String>()

    fun with(key: String, value: String?) = apply { params[key] = value ?: "" }

    companion object {
        @JvmStatic
        fun of(context: ShortVideoContext) = ShortVideoParams().with("creation_id", context.creationId)
            .with("shoot_way", context.shootWay).with("draft_id", context.draftId)
    }
}
