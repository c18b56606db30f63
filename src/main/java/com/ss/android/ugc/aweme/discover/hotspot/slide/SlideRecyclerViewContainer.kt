package com.ss.android.ugc.aweme.discover.hotspot.slide

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The slide panel's root: the frame that holds its list of spots. */
class SlideRecyclerViewContainer @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs)
