/*
 * Extends StageProgressBar with JVM constructor overloads for Java and view inflation, and exposes
 * itself as its own progress manager.
 */
package com.ss.android.ugc.aweme.familiar.ui.progress

import android.content.Context
import android.util.AttributeSet

class MultiStageProgressBar

@JvmOverloads constructor(ctx: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : StageProgressBar(ctx, attrs, defStyleAttr)
{
    // Returns this same instance, not a separate manager object.
    val progressManager: StageProgressBar
        get() {
            return this
        }
}
