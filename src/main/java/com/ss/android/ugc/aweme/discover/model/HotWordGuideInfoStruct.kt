package com.ss.android.ugc.aweme.discover.model

import com.google.gson.annotations.SerializedName
import com.ss.android.ugc.aweme.base.model.UrlModel
import java.io.Serializable

/**
 * 话题详情页 词条介绍下面的关联话题的类
 */
class HotWordGuideInfoStruct : Serializable {
    // 关联话题标题
    @SerializedName(value = "title")
    var title: String? = null

    // 关联话题描述
    @SerializedName(value = "content")
    var content: String? = null

    // 关联话题封面图
    @SerializedName(value = "url")
    var url: UrlModel? = null

    // 关联内容
    var targetItem: HotSearchItem? = null
}
