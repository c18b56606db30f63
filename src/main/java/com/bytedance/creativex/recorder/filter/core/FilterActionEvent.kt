package com.bytedance.creativex.recorder.filter.core

/**
 * A filter picked on purpose (from the panel or a settled swipe), not a swipe preview: what was
 * applied, from which source, and its place in that source's filter list (-1 when not listed).
 */
data class FilterActionEvent(val source: FilterApplyData, val index: Int)
