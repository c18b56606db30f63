/*
 * Holds the timings, list size, chosen music and failure details for one MV template download as
 * mutable fields. Callers fill them in step by step, can clear the per-download part with reset,
 * and can print it with toString.
 */
package com.ss.android.ugc.aweme.tools.mvtemplate.cutsame2

/**
 * This class records MV template report data.
 */
data class PhotoMvDownloadResult(
    /**
     * 获取MV模板列表耗时
     */
    var mvTemplateListDownloadTime: Int = 0,
    /**
     * 下载MV模板耗时
     */
    var mvTemplateDownloadTime: Int = 0,
    /**
     * MV模板是否使用预加载资源
     */
    var mvTemplateUsePreDownload: Int = 0,
    /**
     * 获取模板绑定音乐列表耗时
     */
    var hotMusicListDownloadTime: Int = 0,
    /**
     * 模板绑定音乐列表大小
     */
    var hotMusicListListSize: Int = 0,
    var musicDownloadTime: Int = 0,
    var musicId: String = "",
    var musicTitle: String? = null,
    /**
     * MV模板失败步骤
     */
    var failedStep: Int = 0,
    /**
     * MV模板失败的原因
     */
    var failedReason: String? = ""
) {
    /**
     * It is declared in the body, so the generated equals, hashCode and copy leave it out; it
     * starts at 1.
     */
    var curStep: Int = 1

    /**
     * Clears the per-download timings and failure fields, but leaves mvTemplateListDownloadTime,
     * musicId, musicTitle and curStep unchanged, so the template list timing survives a reset.
     */
    fun reset() {
        mvTemplateDownloadTime = 0
        mvTemplateUsePreDownload = 0
        hotMusicListDownloadTime = 0
        hotMusicListListSize = 0
        musicDownloadTime = 0
        failedStep = 0
        failedReason = ""
    }

    /**
     * Unlike the generated form, this string includes curStep and omits musicId and musicTitle.
     */
    override fun toString(): String {
        return "PhotoMvDownloadResult(mvTemplateListDownloadTime=$mvTemplateListDownloadTime" +
            ", mvTemplateDownloadTime=$mvTemplateDownloadTime" +
            ", mvTemplateUsePreDownload=$mvTemplateUsePreDownload" +
            ", hotMusicListDownloadTime=$hotMusicListDownloadTime" +
            ", hotMusicListListSize=$hotMusicListListSize" +
            ", musicDownloadTime=$musicDownloadTime" +
            ", failedStep=$failedStep" +
            ", failedReason=$failedReason" +
            ", curStep=$curStep)"
    }

    companion object
}
