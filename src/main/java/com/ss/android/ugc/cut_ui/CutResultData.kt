/*
 * Parcelable result of an edit: a file path and workspace id, plus optional text lists and media
 * items. Every field is nullable, and @Parcelize generates the parcel code.
 */
package com.ss.android.ugc.cut_ui

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class CutResultData(
  val conactFilePath: String?,
  val conactWorkspaceId: String?,
  val originTextList: List<String>? = null,
  val lastTextList: List<String>? = null,
  val editMediaItemList: ArrayList<MediaItem>? = null
) : Parcelable {
  override fun toString(): String {
    return "CutResultData(conactFilePath=$conactFilePath, conactWorkspaceId=$conactWorkspaceId, originTextList=$originTextList, lastTextList=$lastTextList, editMediaItemList=$editMediaItemList)"
  }
}
