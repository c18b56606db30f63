package com.ss.android.ugc.aweme.filter.repository.internal.main

import com.bytedance.keva.Keva

/**
 * Remembers which version of the built-in filter resources was last unpacked (-1: none).
 */
class FilterPreferences {
    private val keva by lazy { Keva.getRepo("filter_preferences") }

    var resourcesVersion: Int
        get() = keva.getInt("resources_version", -1)
        set(value) = keva.storeInt("resources_version", value)
}
