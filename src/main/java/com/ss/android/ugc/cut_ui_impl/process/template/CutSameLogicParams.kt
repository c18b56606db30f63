package com.ss.android.ugc.cut_ui_impl.process.template

import com.ss.android.ugc.transcode.CompressConfig

/**
 * What an export fills the template with: the chosen files, one for each slot the user fills, in
 * order, and the compress settings when the template's clips are compressed first (none: they are not).
 */
data class CutSameLogicParams(val pathList: ArrayList<String>?, val compressConfig: CompressConfig? = null)
