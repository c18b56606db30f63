package com.ss.android.ugc.aweme.shortvideo.edit.model

import java.io.Serializable

/** How a published video is also saved on the phone: the kind of save (1: the auto-save setting). */
data class SaveLocalModel(val saveType: Int) : Serializable
