/*
 * Holds one template from the merged template response: its id and type, plus cut-same data read
 * from ulike_info and MV data read from mv_info, either of which may be null. equals, hashCode and
 * toString each offer the call to a Robust redirect first. Otherwise equals compares all four
 * fields, and hashCode combines them with the usual multiplier of 31, so equal items get the same
 * hash.
 */
package com.ss.android.ugc.aweme.tools.moment.data

import com.google.gson.annotations.SerializedName
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.shortvideo.model.MvModel
import com.ss.android.ugc.aweme.tools.cutsamemv.data.UlikeInfo

/**
 * 单个剪同/MV 模板对象，（融合接口中按模板类型的拆分）
 */
data class MergedTemplateItem private constructor(
    /** 模板 id */
    @SerializedName("template_id")
    val templateId: Long = -1L,

    /** 模板类型 mv/cutsame */
    @SerializedName("template_type")
    val templateType: Int = -1,

    @SerializedName("ulike_info")
    val cutsameInfo: UlikeInfo? = null,

    @SerializedName("mv_info")
    val mvInfo: MvModel? = null,
) {
    companion object {
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Two items are equal only when the id, the type and both payloads all match; each payload is
     * compared with its own equals.
     */
    override fun equals(other: Any?): Boolean {
        val patch = PatchProxy.proxy(arrayOf(other), this, patchRedirect, false, 195312)
        return if (patch.isSupported) {
            patch.result as Boolean
        } else {
            this === other || (other is MergedTemplateItem
                    && templateId == other.templateId
                    && templateType == other.templateType
                    && cutsameInfo == other.cutsameInfo
                    && mvInfo == other.mvInfo)
        }
    }

    override fun hashCode(): Int {
        val patch = PatchProxy.proxy(arrayOf(), this, patchRedirect, false, 195311)
        return if (patch.isSupported) {
            patch.result as Int
        } else {
            // Example: templateId 5, templateType 1 and both payloads null give
            // ((5*31+1)*31+0)*31+0 = 149916.
            var result = templateId.hashCode()
            result = 31 * result + templateType
            result = 31 * result + (cutsameInfo?.hashCode() ?: 0)
            result = 31 * result + (mvInfo?.hashCode() ?: 0)
            result
        }
    }

    override fun toString(): String {
        val patch = PatchProxy.proxy(arrayOf(), this, patchRedirect, false, 195316)
        return if (patch.isSupported) {
            patch.result as String
        } else "MergedTemplateItem(templateId=$templateId, type=$templateType, cutsameInfo=$cutsameInfo, mvInfo=$mvInfo)"
    }
}
