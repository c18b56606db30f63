/*
 * Builds an MvClipConverter loading view and carries the message into it. Showing it makes the
 * layout visible and starts the image's frame animation. Hiding it clears the image's animation
 * and sets the layout to GONE. A null target is ignored.
 */
package com.ss.android.ugc.aweme.legoImp.task.loading

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.view.View
import com.android.ttcjpaysdk.base.loading.LoadingViewFactory

class LoadingPresenter : LoadingViewFactory<MvClipConverter> {

    override fun create(context: Context, msg: String?): MvClipConverter {
        return MvClipConverter(context).also {
            it.setMessage(msg)
        }
    }

    override fun hide(target: MvClipConverter?) {
        val loadingView = target ?: return
        loadingView.loadingImage?.clearAnimation()
        loadingView.loadingLayout.visibility = View.GONE
    }

    override fun show(target: MvClipConverter?) {
        val loadingView = target ?: return
        loadingView.loadingLayout.visibility = View.VISIBLE
        loadingView.loadingImage?.let {
            // The image's drawable must be an AnimationDrawable, or the cast below throws.
            it.clearAnimation()
            (it.drawable as AnimationDrawable).start()
        }
    }

}
