/*
 * Three constants, each carrying an integer flag: 0, 1 and -1.
 */
package com.ss.android.ugc.aweme.tools.beauty.utils

enum class BeautyFlag(val flag: Int) {
    NONE(0),
    OVER(1),
    EXCLUDE(-1)
}
