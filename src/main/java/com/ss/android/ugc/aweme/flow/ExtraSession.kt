/*
 * Sends a map of Parcelable values with string keys through a Parcel, as a count followed by key
 * and value pairs. The creator reads the count and then that many pairs into a LinkedHashMap, so
 * the restored map keeps the order in which the entries were written.
 */
package com.ss.android.ugc.aweme.flow

import android.os.Parcel
import android.os.Parcelable
import java.util.HashMap
import java.util.LinkedHashMap

class ExtraSession(private val map: Map<String, Parcelable> = HashMap()) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {

        // The count must come first, because the creator uses it to know how many pairs to read.
        parcel.writeInt(map.size)

        for ((key, value) in map) {
            parcel.writeString(key)
            parcel.writeParcelable(value, flags)
        }
    }

    class ExtraSessionCreator : Parcelable.Creator<ExtraSession> {

        override fun createFromParcel(parcel: Parcel): ExtraSession {

            val sizeOfMap = parcel.readInt()

            val map = LinkedHashMap<String, Parcelable>(sizeOfMap)

            repeat(sizeOfMap) {
                // Each value is loaded with this class's class loader.
                map[parcel.readString()] = parcel.readParcelable(
                    ExtraSession::class.java.classLoader
                )
            }
            return ExtraSession(map)
        }

        override fun newArray(size: Int) = arrayOfNulls<ExtraSession>(size)
    }

    companion object {

        // Parcel looks the creator up through a static field named CREATOR
        @JvmField
        val CREATOR: Parcelable.Creator<ExtraSession> = ExtraSessionCreator()
    }
}
