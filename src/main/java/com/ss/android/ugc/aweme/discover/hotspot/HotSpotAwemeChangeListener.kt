/*
 * Reacts to an aweme change by disposing whatever slideRef holds and pushing the new aweme into
 * the view model. It then runs the slide callback and the view-holder handling against the
 * fragment's current aweme. The two refs hold disposables shared with those callbacks.
 */
package com.ss.android.ugc.aweme.discover.hotspot

import android.view.View
import com.meituan.robust.ChangeQuickRedirect
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.main.page.AwemeChangeCallBack
import io.reactivex.disposables.Disposable
import kotlin.jvm.internal.Ref

/** Updates the view model and the neighbouring view holders when the shown aweme changes. */
internal class HotSpotAwemeChangeListener(
    val fragment: HotSpotDetailPageFragment,
    val slideRef: Ref.ObjectRef<Disposable?>,
    val itemRef: Ref.ObjectRef<Disposable?>,
    val view: View
) : AwemeChangeCallBack.AwemeChangeListener {
    override fun onAwemeChanged(aweme: Aweme?) {
        slideRef.element?.dispose()
        // A null aweme leaves the view model unchanged, yet both later calls still run with
        // whatever currentAweme returns.
        aweme?.let { fragment.mainViewModel.updateCurAweme(it) }
        fragment.mainViewModel.withState(fragment.currentAweme(), SlideCallbackLambda(this))
        fragment.mainViewModel.handleViewHolderIfNeeded(
            fragment.currentAweme(),
            fragment.detailPanel.awemeItems,
            ViewHolderCallbackLambda(this)
        )
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
