package com.ss.android.ugc.aweme.shortvideo.edit

import java.io.Serializable

/**
 * What a draft made from a live room keeps of it: the room it came from.
 */
class LivePublishModel : Serializable {
    var roomId: String? = null
}
