package com.bytedance.creativex.recorder.filter.core

/**
 * Filter storage name for build-in filters.
 */
internal const val BUILD_IN_FILTER_NAME = "build_in"

/**
 * A source counts as build-in by its name alone, whatever its repository holds.
 */
val FilterSourceData.isBuildIn: Boolean get() = name == BUILD_IN_FILTER_NAME

/**
 * An applied filter counts as build-in when its source does.
 */
val FilterApplyData.isBuildIn: Boolean get() = source.isBuildIn
