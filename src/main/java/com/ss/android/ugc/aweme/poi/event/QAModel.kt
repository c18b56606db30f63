package com.ss.android.ugc.aweme.poi.event

import java.io.Serializable

/**
 * A question about a place and its answer, as the user edited it.
 */
data class QAModel(
    val questionId: String? = null,
    val question: String? = null,
    val answer: String? = null
) : Serializable
