/*
 * Maps an integer code to a display label: two codes have fixed labels, and any other code prints
 * as its decimal number.
 */
package com.ss.android.ugc.aweme.effectpanel

object CodeLabelFormatter {

    @JvmStatic
    fun codeToLabel(code: Int): String {
        return when(code) {
            20 -> "FJ"
            2158 -> "PK"
            else -> code.toString()
        }
    }
}
