package com.ss.android.ugc.aweme.shortvideo.edit

import com.ss.android.ugc.aweme.account.model.IAccountUser
import java.io.Serializable

/**
 * What a draft made from a live room keeps of it: the room it came from, its content type and its
 * author.
 */
class LivePublishModel : Serializable {
    var roomId: String? = null
    var type: String? = null
    var author: IAccountUser? = null
    /** For a live highlight: when in the live it was cut, whether the author cut it, its file, fragment and shopping extras. */
    var time: Long = 0
    var selfVideo: Boolean? = null
    var filePath: String? = null
    var fragmentId: String? = null
    var shoppingExtras: String? = null
}
