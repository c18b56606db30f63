package com.ss.android.ugc.aweme.draft.model

import android.os.Parcel
import android.os.Parcelable
import com.ss.android.ugc.aweme.shortvideo.edit.model.EditVideoSegment
import java.io.Serializable

/**
 * What a draft made from a cut-same template keeps to reopen the template: the composed video,
 * the template workspace, the template's texts before and after editing, the template and music
 * ids, where it was started from (open SDK share) and the clips the user put in.
 */
data class DraftCutSameData(
    val videoPath: String?,
    val workspaceId: String?,
    val originTextList: List<String>?,
    val lastTextList: List<String>?,
    val templateId: String?,
    val musicId: String?,
    val fromOpenSdk: Boolean = false,
    val openShareId: String? = null,
    val openClientKey: String? = null,
    val editMediaItemList: List<EditVideoSegment>? = null
) : Parcelable, Serializable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(videoPath)
        parcel.writeString(workspaceId)
        parcel.writeStringList(originTextList)
        parcel.writeStringList(lastTextList)
        parcel.writeString(templateId)
        parcel.writeString(musicId)
        parcel.writeInt(if (fromOpenSdk) 1 else 0)
        parcel.writeString(openShareId)
        parcel.writeString(openClientKey)
        parcel.writeTypedList(editMediaItemList)
    }

    override fun describeContents(): Int = 0

    class ParcelCreator : Parcelable.Creator<DraftCutSameData> {
        override fun createFromParcel(parcel: Parcel): DraftCutSameData = DraftCutSameData(
            parcel.readString(),
            parcel.readString(),
            parcel.createStringArrayList(),
            parcel.createStringArrayList(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt() != 0,
            parcel.readString(),
            parcel.readString(),
            parcel.createTypedArrayList(EditVideoSegment.CREATOR)
        )

        override fun newArray(size: Int): Array<DraftCutSameData?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DraftCutSameData> = ParcelCreator()
    }
}
