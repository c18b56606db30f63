/*
 * Maps integer orientation codes to enum values.
 */
package com.ss.android.ugc.aweme.editSticker.text.bean

enum class Orientation(val orientation: Int) {
  VERTICAL(0),
  HORIZONTAL(1);

  companion object {
    /**
     * Unknown codes, such as 7, resolve to VERTICAL rather than failing.
     */
    fun fromValue(value: Int): Orientation {
      return when (value) {
        VERTICAL.orientation -> VERTICAL
        HORIZONTAL.orientation -> HORIZONTAL
        else -> VERTICAL
      }
    }
  }
}
