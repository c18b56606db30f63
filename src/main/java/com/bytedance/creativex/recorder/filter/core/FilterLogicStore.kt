package com.bytedance.creativex.recorder.filter.core

/**
 * What the filter logic keeps for one filter source: whether its filters may be applied.
 */
class FilterLogicStore {
    var enabled: Boolean = true
}
