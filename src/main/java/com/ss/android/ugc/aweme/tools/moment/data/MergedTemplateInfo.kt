/*
 * Gson maps the template_id and template_type JSON keys onto a template's id and type; when either
 * key is missing, that field keeps its -1 default. toString first offers the call to a Robust
 * redirect and otherwise prints both fields.
 */
package com.ss.android.ugc.aweme.tools.moment.data

import com.google.gson.annotations.SerializedName
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

/**
 * 下发的单个剪同款和 MV 模板的标识信息
 */
data class MergedTemplateInfo(
    /** 模板 id */
    @SerializedName("template_id")
    val templateId: Long = -1,

    /** 模板类型 mv/cutsame */
    @SerializedName("template_type")
    val templateType: Int = -1,
) {
    companion object {
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }

    override fun toString(): String {
        val patch = PatchProxy.proxy(arrayOf(), this, patchRedirect, false, 195310)
        return if (patch.isSupported) {
            patch.result as String
        } else "MergedTemplateInfo(templateId=$templateId, templateType=$templateType)"
    }
}
