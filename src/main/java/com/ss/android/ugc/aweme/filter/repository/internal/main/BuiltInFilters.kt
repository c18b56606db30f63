package com.ss.android.ugc.aweme.filter.repository.internal.main

import android.content.Context
import com.google.common.base.Supplier
import com.ss.android.ugc.aweme.R
import java.io.File

/**
 * The filters that ship with the app: raw/filter_builtin.zip, unpacked into filesDir/filters, one
 * folder for each of the names in filter_default_names (the English names are the names).
 */
object BuiltInFilters {
    /** Raised when the zip's filters change, so that they are unpacked again. */
    private const val RESOURCES_VERSION = 1

    @JvmStatic
    fun create(context: Context): FilterResourceRepository {
        val root = File(context.filesDir, "filters").path
        return FilterResourceRepository(context, root, RESOURCES_VERSION, listOf(intArrayOf(R.raw.filter_builtin) to root), Supplier {
            val names = context.resources.getStringArray(R.array.filter_default_names)
            FilterResourceTable(names, names, Array(names.size) { R.drawable.filter_thumb },
                context.resources.getStringArray(R.array.filter_default_dirs))
        }, FilterPreferences(File(root)))
    }
}
