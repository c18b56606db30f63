package com.ss.android.ugc.aweme.filter.repository.internal.main

import com.bytedance.keva.Keva
import java.io.File

/**
 * Remembers which version of the built-in filter resources was last unpacked (-1: none, also
 * while the folder they are unpacked into is missing, so they are unpacked again).
 */
class FilterPreferences(private val unpackedDir: File? = null) {
    private val keva by lazy { Keva.getRepo("filter_preferences") }

    var resourcesVersion: Int
        get() = if (unpackedDir?.exists() == false) -1 else keva.getInt("resources_version", -1)
        set(value) = keva.storeInt("resources_version", value)
}
