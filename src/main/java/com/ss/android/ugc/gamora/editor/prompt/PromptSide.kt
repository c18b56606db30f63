/*
 * Declares three constant sides, top, right and bottom, as an enum.
 */
package com.ss.android.ugc.gamora.editor.prompt

enum class PromptSide {
    TOP, RIGHT, BOTTOM
}
