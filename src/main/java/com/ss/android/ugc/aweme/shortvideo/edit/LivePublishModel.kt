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
}
