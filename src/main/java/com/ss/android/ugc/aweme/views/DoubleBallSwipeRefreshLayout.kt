package com.ss.android.ugc.aweme.views

import android.content.Context
import android.util.AttributeSet
import com.ss.android.ugc.aweme.base.opensourcemodified.android.support.v4.widget.SwipeRefreshLayout

/** The feed's pull-to-refresh layout (its spinner the refresh indicator). */
open class DoubleBallSwipeRefreshLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SwipeRefreshLayout(context, attrs)
