/*
 * Holds the mutable state of one filter panel tied to an activity: its containers, listeners,
 * panel, parameters, intensity source and status flags. As a data class with only activity in its
 * constructor, equals, hashCode and copy look at activity alone and ignore every var.
 */
package com.ss.android.ugc.aweme.filter

import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.ss.android.ugc.aweme.filter.repository.api.FilterIntensitySource
import com.ss.android.ugc.aweme.shortvideo.filtercallback.FilterEventListener
import com.ss.android.ugc.aweme.shortvideo.model.AVETParameter
import com.ss.android.ugc.tools.view.a.DialogStateListener

/**
 * @param activity The activity of FilterParams was attached
 */
@Deprecated(message = "use com.ss.android.ugc.aweme.filter.view.internal.main.FilterView")
data class FilterParams(val activity: AppCompatActivity) {

    var container: FrameLayout? = null

    var contentLayout: FrameLayout? = null

    var shortVideoContext: FilterEventListener? = null

    var dialog: DialogStateListener? = null

    var filterPanel: FilterPanel? = null

    var isShowing: Boolean = false

    var isLoading: Boolean = false

    var parameter: AVETParameter? = null

    var isDismissed: Boolean = false

    var filterData: FilterIntensitySource? = null

    /**
     * Starts true, unlike the other flags.
     */
    var isInitialized: Boolean = true
}
