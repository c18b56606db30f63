/*
 * Text alignment options keyed by integer code: center, start, end.
 */
package com.ss.android.ugc.aweme.editSticker.text.bean

enum class TextGravity(val gravity: Int) {
  CENTER(0),
  START(1),
  END(2)
}
