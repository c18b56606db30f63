/*
 * A shared no-op function object, reached through the single instance.
 */
package com.ss.android.ugc.aweme.story.shootvideo.record

internal class EmptyUnitAction private constructor(): () -> Unit {
    override fun invoke() {
    }

    companion object {
        val instance = EmptyUnitAction()
    }
}
