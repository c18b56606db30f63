package com.ss.android.ugc.aweme.editSticker.text.effect

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class ScaledFrameLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    var scale = 1f

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Height becomes the measured height times scale, e.g. 200 at 0.5 gives 100; the width is
        // kept.
        setMeasuredDimension(measuredWidth, (measuredHeight * scale).toInt())
    }
}
