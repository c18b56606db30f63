/*
 * Puts the layout into media mode first, then runs the media entrance callback.
 */
package com.ss.android.ugc.aweme.tools.moment

class MediaEntranceAction(private val layout: MomentFuncLayout, private val mediaEntrance: () -> Unit) : () -> Unit{
    override fun invoke() {
        layout.setMediaMode(true)
        mediaEntrance.invoke()
    }
}
