/*
 * Moves a creation flow, a string id plus an ExtraSession, through an Android Parcel. The write
 * order and the read order must match.
 */
package com.ss.android.ugc.aweme.flow

import android.os.Parcel
import android.os.Parcelable

class CreationFlow<INIT_STAGE : FlowStage<INIT_PAGE_SESSION>, INIT_PAGE_SESSION : PageSession>(
    @JvmField val creationFlowId: String,
    @JvmField val extraSession: ExtraSession
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(creationFlowId)
        extraSession.writeToParcel(parcel, 0)
    }

    class CreationFlowCreator : Parcelable.Creator<CreationFlow<*, *>> {

        /**
         * The stage and session type arguments are not written, so a restored flow is always typed
         * FlowStage<PageSession>, PageSession.
         */
        override fun createFromParcel(parcel: Parcel) = CreationFlow<FlowStage<PageSession>, PageSession>(
            parcel.readString(),
            ExtraSession.CREATOR.createFromParcel(parcel)
        )

        override fun newArray(size: Int) = arrayOfNulls<CreationFlow<*, *>>(size)
    }

    companion object {

        // Parcel looks the creator up through a static field named CREATOR
        @JvmField
        val CREATOR: Parcelable.Creator<CreationFlow<*, *>> = CreationFlowCreator()
    }
}
