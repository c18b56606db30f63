/*
 * Treats null, empty and whitespace-only strings as blank, and any other string as not.
 */
package com.ss.android.ugc.aweme.br.util

object StringUtils {

  fun isBlank(s: String?): Boolean {
    if (s == null) return true
    else {
      if (s.isBlank()) return true
    }
    return false
  }
}
