/*
 * Holds four nullable values for the next step of changing banned music and gives them value
 * semantics. The equals, hashCode and toString methods all cover the same four fields in the same
 * order.
 */
package com.ss.android.ugc.gamora.editor.toolbar

import com.ss.android.ugc.aweme.changemusic.EditMusicStruct

/**
 * 更换禁用音乐 下一步数据
 */
class ChangeBanMusicNextStepModel(
    val awemeId: String?,
    val videoId: String?,
    val coverURL: String?,
    val musicStruct: EditMusicStruct?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is ChangeBanMusicNextStepModel) return false

        // Fields are compared with their own equals, and two nulls count as equal.
        if (awemeId != other.awemeId) return false
        if (videoId != other.videoId) return false
        if (coverURL != other.coverURL) return false
        if (musicStruct != other.musicStruct) return false

        return true
    }

    override fun hashCode(): Int {
        // A null field adds 0, so a model with all four fields null hashes to 0. This fold must
        // track the fields checked in equals, so that equal models get equal hashes.
        var result = awemeId?.hashCode() ?: 0
        result = 31 * result + (videoId?.hashCode() ?: 0)
        result = 31 * result + (coverURL?.hashCode() ?: 0)
        result = 31 * result + (musicStruct?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ChangeBanMusicNextStepModel(" +
                "awemeId=$awemeId," +
                " videoId=$videoId," +
                " coverURL=$coverURL," +
                " musicStruct=$musicStruct" +
                ")"
    }
}
