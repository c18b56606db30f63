package com.ss.android.ugc.aweme.filter

import android.view.View
import androidx.appcompat.app.AppCompatActivity

/**
 * The filter box's entry in a filter panel: the view that opens it, its title, whether the box can
 * be offered and the filter that stands first when nothing else is picked.
 */
interface FilterBoxHost {
    fun createView(activity: AppCompatActivity): View

    fun getTitle(): String

    fun isAvailable(): Boolean

    fun getDefaultFilter(): Filter
}
