package com.ss.android.ugc.aweme.shortvideo.reaction

import android.os.Parcel
import android.os.Parcelable
import com.ss.android.ugc.asve.recorder.reaction.model.ReactionWindowInfo

/**
 * A reaction shoot's parameters: the reaction window's place for each recorded segment, in order;
 * undoing a segment drops its window.
 */
class ReactionParams() : Parcelable {
    val windowInfos: MutableList<ReactionWindowInfo> = ArrayList()

    private constructor(parcel: Parcel) : this() {
        parcel.readTypedList(windowInfos, ReactionWindowInfo.CREATOR)
    }

    /** Drops the window of the last segment, if there is one. */
    fun removeReactionWindowInfo() {
        if (windowInfos.isNotEmpty()) {
            windowInfos.removeAt(windowInfos.size - 1)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeTypedList(windowInfos)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReactionParams> = object : Parcelable.Creator<ReactionParams> {
            override fun createFromParcel(source: Parcel): ReactionParams = ReactionParams(source)
            override fun newArray(size: Int): Array<ReactionParams?> = arrayOfNulls(size)
        }
    }
}
