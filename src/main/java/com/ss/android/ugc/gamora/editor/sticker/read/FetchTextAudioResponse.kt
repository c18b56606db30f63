/*
 * Response of the text audio fetch call, adding a nullable TextAudioData payload to the base
 * network fields.
 */
package com.ss.android.ugc.gamora.editor.sticker.read

import com.ss.android.ugc.effectmanager.common.model.BaseNetResponse

class FetchTextAudioResponse : BaseNetResponse() {
    val data: TextAudioData? = null
}
