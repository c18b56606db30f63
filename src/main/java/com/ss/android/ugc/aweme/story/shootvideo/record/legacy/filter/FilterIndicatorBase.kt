package com.ss.android.ugc.aweme.story.shootvideo.record.legacy.filter

import androidx.appcompat.widget.ViewStubCompat

/**
 * A filter indicator shown from a view stub that the subclass finds in its layout.
 */
abstract class FilterIndicatorBase {
    abstract fun getIndicatorStub(): ViewStubCompat
}
