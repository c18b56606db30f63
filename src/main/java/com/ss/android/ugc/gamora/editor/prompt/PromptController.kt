/*
 * Contract every edit-page prompt implements: its type, an eligibility check, show and dismiss.
 */
package com.ss.android.ugc.gamora.editor.prompt

interface PromptController {

    val promptType: PromptTypeHelper.PromptType

    fun show(onShow: () -> Unit)

    val shouldShow: Boolean

    fun dismiss()
}
