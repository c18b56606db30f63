/*
 * Anchor data carried through publishing, with Gson JSON keys and value-style equality over all
 * four fields.
 */
package com.ss.android.ugc.aweme.editSticker.text.bean

import com.google.gson.annotations.SerializedName

/**
 * @Description 临时维护的透传锚点类
 */
class TempPublishAnchorModel private constructor(
    @SerializedName("anchor_business_type")
    var anchorBusinessType: Int,
    @SerializedName("source")
    var source: Int,
    @SerializedName("anchor_id")
    var anchorId: String?,
    @SerializedName("anchor_content")
    var anchorContent: String?
) {
    /**
     * The no-arg constructor sets business type -1, so isValid stays false until the type becomes
     * 0.
     */
    constructor() : this(-1, 0, null, null)

    /**
     * Valid only for business type 0 with both id and content present; source is not checked.
     */
    fun isValid(): Boolean = anchorBusinessType == 0 && anchorId != null && anchorContent != null

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is TempPublishAnchorModel) {
            return false
        }
        return anchorBusinessType == other.anchorBusinessType &&
                source == other.source &&
                anchorId == other.anchorId &&
                anchorContent == other.anchorContent
    }

    /**
     * Hashes the same four fields as equals, with null strings counting as 0, so equal models hash
     * equally.
     */
    override fun hashCode(): Int {
        var result = anchorBusinessType
        result = 31 * result + source
        result = 31 * result + (anchorId?.hashCode() ?: 0)
        result = 31 * result + (anchorContent?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "TempPublishAnchorModel(anchorBusinessType=$anchorBusinessType, source=$source, anchorId=$anchorId, anchorContent=$anchorContent)"
    }

    companion object
}
