/*
 * Parcelable holder for an optional ReactionParams, written as a single parcelable entry and read
 * back using this class's class loader.
 */
package com.ss.android.ugc.aweme.shortvideo

import android.os.Parcel
import android.os.Parcelable

import com.ss.android.ugc.aweme.shortvideo.reaction.ReactionParams

data class ReactionContext(var reactionParams: ReactionParams? = null) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(this.reactionParams, flags)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReactionContext> = object : Parcelable.Creator<ReactionContext> {
            override fun newArray(size: Int): Array<ReactionContext?> = arrayOfNulls(size)

            // Reads back the one entry that writeToParcel wrote, so a null reactionParams comes
            // back as null.
            override fun createFromParcel(source: Parcel): ReactionContext =
                ReactionContext(source.readParcelable<ReactionParams>(ReactionContext::class.java.classLoader))
        }
    }
}
