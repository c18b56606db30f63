/*
 * Maps stored integer codes to animation enum values, falling back to NONE for unknown codes.
 */
package com.ss.android.ugc.aweme.editSticker.text.bean

enum class AnimationType(val type: Int) {
  NONE(0),
  LINEAR(1);

  companion object {
    fun fromValue(value: Int): AnimationType {
      return when (value) {
        NONE.type -> NONE
        LINEAR.type -> LINEAR
        else -> NONE
      }
    }
  }

}
