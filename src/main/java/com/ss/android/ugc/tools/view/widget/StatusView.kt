package com.ss.android.ugc.tools.view.widget

import android.content.Context
import android.util.AttributeSet
import com.bytedance.ies.dmt.ui.widget.DmtStatusView

/**
 * The record tools' status view (loading, empty or error over a screen): the design system's
 * status view, handed out by the story record host.
 */
open class StatusView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    DmtStatusView(context, attrs)
