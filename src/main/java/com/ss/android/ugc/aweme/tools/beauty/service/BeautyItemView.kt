package com.ss.android.ugc.aweme.tools.beauty.service

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The view of one beauty panel entry; BeautyPanel.Listener.onItemChanged names the one switched.
 */
class BeautyItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs)
