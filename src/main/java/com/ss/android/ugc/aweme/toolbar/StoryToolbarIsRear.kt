/*
 * Reports whether the binder's icon state is currently not front-facing.
 */
package com.ss.android.ugc.aweme.toolbar

internal class StoryToolbarIsRear(private val binder: StoryToolbarBinder) : Function0<Boolean> {

    override fun invoke(): Boolean = !binder.iconState.isFront

}
