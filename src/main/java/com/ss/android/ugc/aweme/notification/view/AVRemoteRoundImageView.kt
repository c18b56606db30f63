package com.ss.android.ugc.aweme.notification.view

import android.content.Context
import android.util.AttributeSet
import com.facebook.drawee.generic.RoundingParams
import com.ss.android.ugc.aweme.base.ui.RemoteImageView

/** A remote image shown round (the reuse bar's video cover). */
class AVRemoteRoundImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RemoteImageView(context, attrs) {
    init {
        if (hasHierarchy()) hierarchy.roundingParams = RoundingParams.asCircle()
    }
}
