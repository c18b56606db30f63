package com.ss.android.ugc.aweme.shortvideo.edit

/**
 * 编辑预探配置项
 * @props startPointMs 开始点
 * @props endPointMs 结束点
 */
data class CompileProbeConfig(
    val startPointMs: Long,
    val endPointMs: Long
)
