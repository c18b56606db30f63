/*
 * Gives callers the ShortVideoContext held by the activity's StoryShortVideoContextViewModel, so
 * every provider built on the same activity reads one shared context.
 */
package com.ss.android.ugc.aweme.story.shootvideo.record.legacy.filter

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProviders
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.story.shootvideo.record.ShortVideoContext
import com.ss.android.ugc.aweme.story.shootvideo.record.StoryShortVideoContextViewModel

class ShortVideoContextProvider constructor(private val activity: AppCompatActivity) : ActivityContextProvider.Provider {

    override fun provideShortVideoContext(): ShortVideoContext {
        val localPatchRedirect = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 190569)
        if (localPatchRedirect.isSupported) {
            return localPatchRedirect.result as ShortVideoContext
        }
        // ViewModelProviders.of scopes the view model to the activity, so the first call creates
        // it, later calls return the same instance, and the context survives configuration
        // changes.
        return ViewModelProviders.of(activity).get(StoryShortVideoContextViewModel::class.java)
                .shortVideoContext
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
