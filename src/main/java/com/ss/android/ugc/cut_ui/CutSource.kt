/*
 * Names an edit source by a string value and a CutSourceType, with equality and hashing on both.
 * It is parcelled by hand as the value followed by the enum name.
 */
package com.ss.android.ugc.cut_ui

import android.os.Parcel
import android.os.Parcelable

/**
 * value may be workspace id, url, path
 */
class CutSource(@JvmField val value: String, @JvmField val type: CutSourceType) : Parcelable {

  fun toKey(): String {
    // The enum prints its constant name, so value "a" with URL gives "a|URL".
    return "$value|$type"
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CutSource) return false
    if (value != other.value) return false
    if (type != other.type) return false
    return true
  }

  override fun hashCode(): Int {
    var result = value.hashCode()
    result = 31 * result + type.hashCode()
    return result
  }

  override fun toString(): String {
    return "CutSource(value=$value, type=$type)"
  }

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(value)
    dest.writeString(type.name)
  }

  class CutSourceCreator : Parcelable.Creator<CutSource>{
    /**
     * Reads in the order writeToParcel wrote. A null string or an unknown enum name throws.
     */
    override fun createFromParcel(source: Parcel?): CutSource
    = CutSource(source!!.readString()!!, CutSourceType.valueOf(source.readString()!!) )

    override fun newArray(size: Int): Array<CutSource?> = arrayOfNulls(size)

  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<CutSource> = CutSourceCreator()
  }
}
