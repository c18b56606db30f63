/*
 * True when the toolbar binder's icon state is not front-facing, read on each call.
 */
package com.ss.android.ugc.aweme.toolbar

internal class ToolbarBinderIsRear(private val binder: ToolbarBinder) : Function0<Boolean> {

    override fun invoke(): Boolean = !binder.iconState.isFront

}
