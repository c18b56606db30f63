/*
 * Kinds of edit source, each with a short desc string. A constant is parcelled by its name.
 */
package com.ss.android.ugc.cut_ui

import android.os.Parcel
import android.os.Parcelable

enum class CutSourceType(val desc: String): Parcelable {
  URL("url"),
  /**
   * PATH's desc is "zip". Parceling uses name, so desc has no effect on it.
   */
  PATH("zip"),
  JSON("json"),
  WORKSPACE("workspace"),
  NEW("new");

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(name)
  }

  class Creator : Parcelable.Creator<CutSourceType> {
    override fun createFromParcel(source: Parcel?): CutSourceType {
      // valueOf throws if the string read is not a constant of this enum.
      return CutSourceType.valueOf(source!!.readString()!!)
    }

    override fun newArray(size: Int): Array<CutSourceType?> {
      return arrayOfNulls(size)
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<CutSourceType> = Creator()
  }
}
