package com.ss.android.ugc.gamora.editor.sticker.read

import com.ss.android.ugc.effectmanager.common.model.BaseNetResponse

/**
 * The server's answer to a text submitted for reading aloud (ReadTextApi.Api.submitText).
 */
class SubmitResponse : BaseNetResponse()
