/*
 * Gson-mapped model of one comment, holding its id, text, author name, an optional avatar and an
 * optional photo list; the strings stay empty when their keys are absent.
 */
package com.ss.android.ugc.aweme.commerce.sdk.preview.pops.model

import com.google.gson.annotations.SerializedName
import com.ss.android.ugc.aweme.base.model.UrlModel

class PopsComment {
    @SerializedName("id")
    var id:String=""

    @SerializedName("content")
    var content:String=""

    @SerializedName("user_name")
    var userName:String=""

    @SerializedName("user_avatar")
    var userAvatar:UrlModel?=null

    @SerializedName("photos")
    var photos:List<UrlModel>?=null
}
