package com.ss.android.ugc.cut_ui_impl.process.template

import com.ss.android.ugc.cut_ui.CutSource
import com.ss.android.ugc.transcode.CompressConfig

/**
 * What an export fills the template with: the chosen files, one for each slot the user fills, in
 * order, and the compress settings when the template's clips are compressed first (none: they are not);
 * for a cut-same export also the template's id, its source and its tracks (handed to TemplateSource).
 */
data class CutSameLogicParams(
    val pathList: ArrayList<String>?,
    val compressConfig: CompressConfig? = null,
    val id: String? = null,
    val cutSource: CutSource? = null,
    val tracks: String? = null,
)
