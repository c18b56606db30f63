/*
 * Wraps an IBinder so it can be put into a Parcel or Bundle. writeToParcel writes the binder as a
 * strong reference, and CREATOR rebuilds the wrapper by reading that reference back.
 */
package com.ss.android.ugc.cut_ui

import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable

internal class BinderParcel(val iBinder: IBinder) : Parcelable {
    /**
     * Reads the binder from the parcel's current position, which is the one writeToParcel put
     * there.
     */
    constructor(parcel: Parcel) : this(parcel.readStrongBinder())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStrongBinder(iBinder)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BinderParcel> {
        override fun createFromParcel(parcel: Parcel): BinderParcel {
            return BinderParcel(parcel)
        }

        override fun newArray(size: Int): Array<BinderParcel?> {
            return arrayOfNulls(size)
        }
    }
}
