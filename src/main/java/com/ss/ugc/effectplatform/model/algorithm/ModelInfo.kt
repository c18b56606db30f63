package com.ss.ugc.effectplatform.model.algorithm

/**
 * One downloadable algorithm model that effects depend on: its name, version and file.
 */
data class ModelInfo(
    var name: String? = null,
    var version: String? = null,
    var file_url: String? = null
)
