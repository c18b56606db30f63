package com.ss.android.ugc.aweme.editSticker.text.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * Settings of a text template beyond its layout. Templates carry none yet, so every instance is
 * the same.
 */
class InnerEffectExtraConfig : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
    }

    override fun equals(other: Any?): Boolean = other is InnerEffectExtraConfig

    override fun hashCode(): Int = 0

    override fun toString(): String = "InnerEffectExtraConfig()"

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InnerEffectExtraConfig> = object : Parcelable.Creator<InnerEffectExtraConfig> {
            override fun createFromParcel(parcel: Parcel): InnerEffectExtraConfig = InnerEffectExtraConfig()

            override fun newArray(size: Int): Array<InnerEffectExtraConfig?> = arrayOfNulls(size)
        }
    }
}
