package com.ss.android.ugc.aweme.tools.moment.data

import com.google.gson.annotations.SerializedName
import com.ss.android.ugc.aweme.tools.cutsamemv.data.UlikeInfo

/**
 * A moment's templates as the server lists them: the cut-same templates, the first of which the
 * moment plays.
 */
class MomentTemplateData(
    @SerializedName("items")
    val items: List<UlikeInfo>? = null
)
