/*
 * Lets other code, such as a lookup through ApiCenter, switch the subtitle UI state.
 */
package com.ss.android.ugc.gamora.editor.subtitle

import com.bytedance.als.ComponentApi

interface SubtitleViewModelContract : ComponentApi {

    fun showDefaultState()

    fun showPlaceholderState()
}
