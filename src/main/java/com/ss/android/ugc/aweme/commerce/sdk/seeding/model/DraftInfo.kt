/*
 * Response model for the draft exchange, carrying draft_id, which stays empty when the key is
 * absent.
 */
package com.ss.android.ugc.aweme.commerce.sdk.seeding.model

import com.google.gson.annotations.SerializedName
import com.ss.android.ugc.aweme.commerce.model.BaseModel

class DraftInfo:BaseModel(){
    @SerializedName("draft_id")
    var draftId:String=""
}
