/*
 * Wraps feed-loading steps as runnables and a Long-taking function so they can be scheduled.
 * HashCodeInvokeLambda reloads through FeedLoader with a stored hash code, and FeedLoadState holds
 * a loaded flag that only the success notifier sets before calling its callbacks. Each body is
 * first offered to the Robust patch proxy and is skipped when a patch handles the call.
 */
package com.ss.android.ugc.aweme.feed.loader

import com.bytedance.ies.dmt.ui.toast.ToastUtils
import com.bytedance.ies.ugc.appcontext.AppContextManager
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import java.util.concurrent.atomic.AtomicBoolean

class FeedLoader {
    protected open fun loadWithHashCode(lastInterceptorHashCode: Int?){
    }

    /**
     * The Long argument goes only to the patch proxy, and each invocation reloads with the hash
     * code captured at construction, which may be null.
     */
    class HashCodeInvokeLambda(private val loader: FeedLoader, private val lastInterceptorHashCode: Int?) :
        (Long) -> Unit {
        override fun invoke(it: Long) {
            // Robust hot-patch redirect
            if (PatchProxy.proxy(arrayOf<Any?>(it), this, changeQuickRedirect, false, 101940).isSupported) {
                return
            }
            loader.loadWithHashCode(lastInterceptorHashCode)
        }
        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null

        }
    }
    class FeedLoadState {
        /**
         * Starts false and is set only by TrueCallbackNotifier, while FalseCallbackNotifier leaves
         * it unchanged.
         */
        val loaded: AtomicBoolean = AtomicBoolean()


        class TrueCallbackNotifier(private val owner: FeedLoadState,
                                   private val callbacks: List<(Boolean)->Unit>) : Runnable {

            override fun run() {
                if (PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 101928).isSupported) {
                    return
                }

                // Set before the callbacks run so that any of them reading loaded already sees
                // true, and an empty list still marks the state loaded.
                owner.loaded.set(true)
                for (callback in callbacks) {
                    callback(true)
                }
            }

            companion object {
                @JvmField
                var changeQuickRedirect: ChangeQuickRedirect? = null
            }
        }

        class FalseCallbackNotifier(private val callbacks: List<(Boolean)->Unit>) : Runnable {

            override fun run() {
                if (PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 101927).isSupported) {
                    return
                }

                // Callbacks run in list order, and one that throws stops the rest.
                for (callback in callbacks) {
                    callback(false)
                }
            }

            companion object {
                @JvmField
                var changeQuickRedirect: ChangeQuickRedirect? = null
            }
        }

        object ToastShowTask : Runnable {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null

            override fun run() {
                if (PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 101930).isSupported) {
                    return
                }
                ToastUtils.makeToast(AppContextManager.applicationContext, 2131572777).show()
            }

        }
    }


}
