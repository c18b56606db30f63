/*
 * Layout kinds keyed by integer code; only LINEAR (0) exists.
 */
package com.ss.android.ugc.aweme.editSticker.text.bean

enum class LayoutType(val type: Int) {
  LINEAR(0);

  companion object
}
