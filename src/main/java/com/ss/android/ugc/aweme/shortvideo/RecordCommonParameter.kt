/*
 * Immutable record-session parameters; each one defaults to an empty string but may be null.
 */
package com.ss.android.ugc.aweme.shortvideo

data class RecordCommonParameter(
    val shootWay: String? = "",
    val creationId: String? = "",
    val enterForm: String? = "",
)
