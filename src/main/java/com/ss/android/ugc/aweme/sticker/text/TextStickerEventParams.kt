package com.ss.android.ugc.aweme.sticker.text

/**
 * The parameters of a text sticker event: the shoot context every event carries, then the
 * event's own fields.
 */
class TextStickerEventParams private constructor() {
    val params: MutableMap<String, String> = LinkedHashMap()

    fun add(key: String, value: Any?): TextStickerEventParams {
        params[key] = value?.toString() ?: ""
        return this
    }

    companion object {
        @JvmStatic
        fun create(shootWay: String?, creationId: String?, isDuet: Boolean, isStory: Boolean,
                   isDraft: Boolean): TextStickerEventParams =
            TextStickerEventParams()
                .add("shoot_way", shootWay)
                .add("creation_id", creationId)
                .add("is_duet", if (isDuet) 1 else 0)
                .add("is_story", if (isStory) 1 else 0)
                .add("is_draft", if (isDraft) 1 else 0)
    }
}
