/*
 * Declares no members of its own; it only links the view model to ComponentApi.
 */
package com.ss.android.ugc.gamora.editor.story

import com.bytedance.als.ComponentApi

interface EnhanceAddTextViewModelContract : ComponentApi {
}
