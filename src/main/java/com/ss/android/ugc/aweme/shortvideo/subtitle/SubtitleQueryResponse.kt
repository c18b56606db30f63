package com.ss.android.ugc.aweme.shortvideo.subtitle

import com.google.gson.annotations.SerializedName

/**
 * The subtitle service's answer: a status code (0 succeeded) and its data, the URL to query the
 * result under and the subtitles found so far.
 */
class SubtitleQueryResponse {
    @SerializedName("status_code")
    @JvmField
    var statusCode: Int = 0

    @SerializedName("data")
    @JvmField
    var data: Data = Data()

    class Data {
        @SerializedName("url")
        @JvmField
        var url: String = ""

        @SerializedName("subtitles")
        @JvmField
        var subtitles: List<SubtitleItem> = emptyList()
    }
}
