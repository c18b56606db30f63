/*
 * Two text kinds, each with a fixed integer code: title is 1, other is 2.
 */
package com.ss.android.ugc.aweme.shortvideo

enum class TextType(val value: Int) {
    TEXT_TYPE_TITLE(1),
    TEXT_TYPE_OTHER(2)
}
