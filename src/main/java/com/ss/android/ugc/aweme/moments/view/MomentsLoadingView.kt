package com.ss.android.ugc.aweme.moments.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar

/** The spinner at the end of the moment list while more moments load. */
class MomentsLoadingView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ProgressBar(context, attrs)
