package com.ss.android.ugc.aweme.filter.repository.api

import android.net.Uri

/**
 * What a repository knows of a filter before its files are at hand: its id, the resource it
 * comes from, its names, its category, tags, extra data and thumbnail.
 */
data class FilterMeta(
    val id: Int,
    val resourceId: String,
    val name: String,
    val enName: String,
    val categoryKey: String?,
    val tags: List<String>,
    val tagsUpdatedAt: String?,
    val thumbnailUri: Uri,
    val extra: String
)
