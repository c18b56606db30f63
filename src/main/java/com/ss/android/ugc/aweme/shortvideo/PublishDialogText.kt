/*
 * Gson-mapped, serializable text for a publish dialog: its title, its body, and the labels of its
 * post-anyway and go-back choices.
 */
package com.ss.android.ugc.aweme.shortvideo

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class PublishDialogText : Serializable {
    @SerializedName("title")
    var dialogTitle: String? = null

    @SerializedName("text")
    var text: String? = null

    @SerializedName("post_anyway")
    var postAnyway: String? = null

    @SerializedName("go_back")
    var goBack: String? = null
}
