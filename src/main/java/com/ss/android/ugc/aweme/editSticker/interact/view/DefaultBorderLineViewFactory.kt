/*
 * Makes each guide line a plain LineView, the same for every deltaX.
 */
package com.ss.android.ugc.aweme.editSticker.interact.view

import android.content.Context

class DefaultBorderLineViewFactory : BorderLineViewFactory {
    override fun createLineView(context: Context, deltaX: Int): LineView = LineView(context)
}
