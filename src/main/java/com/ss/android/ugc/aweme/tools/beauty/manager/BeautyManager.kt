/*
 * Holds beauty state for the whole process as mutable static fields, with one set of values shared
 * by all callers. The fields hold optional collaborators (toaster, dialog callback, completion
 * callback, resolver, config, value provider, effect listener, effect manager), a context, a count
 * and flags. All flags start false except loaded and autoPlay, which start true. Code elsewhere
 * reads the collaborators with safe calls, so an unset one is simply skipped. applyAction passes
 * the manager itself to an action, which may then read or change these fields.
 */
package com.ss.android.ugc.aweme.tools.beauty.manager

import android.content.Context
import com.ss.android.ugc.aweme.tools.beauty.core.action.BeautyAction
import com.ss.android.ugc.aweme.tools.beauty.manager.callback.BeautyCallback
import com.ss.android.ugc.aweme.tools.beauty.manager.callback.BeautyToaster
import com.ss.android.ugc.aweme.tools.beauty.manager.callback.DialogCallback
import com.ss.android.ugc.aweme.tools.beauty.manager.effect.BeautyEffectManager
import com.ss.android.ugc.aweme.tools.beauty.manager.provider.BeautyConfig
import com.ss.android.ugc.aweme.tools.beauty.manager.provider.BeautyEffectListener
import com.ss.android.ugc.aweme.tools.beauty.manager.provider.BeautyResourceResolver
import com.ss.android.ugc.aweme.tools.beauty.manager.provider.BeautyValueProvider

object BeautyManager {
    /**
     * The click listener uses this to show the disabled-beauty toast; when it is null, no toast
     * appears.
     */
    @JvmStatic var toaster: BeautyToaster? = null

    @JvmStatic var dialogCallback: DialogCallback? = null
    @JvmStatic var initialized: Boolean = false
    /**
     * unzipEffect calls onComplete on this when extraction throws an IOException.
     */
    @JvmStatic var callback: BeautyCallback? = null
    @JvmStatic var loaded: Boolean = true
    @JvmStatic var visible: Boolean = false
    @JvmStatic var locked: Boolean = false
    @JvmStatic var started: Boolean = false
    @JvmStatic var recording: Boolean = false
    @JvmStatic var itemCount: Int = 0
    @JvmStatic var resourceResolver: BeautyResourceResolver? = null
    @JvmStatic var config: BeautyConfig? = null
    @JvmStatic var valueProvider: BeautyValueProvider? = null
    @JvmStatic var autoPlay: Boolean = true
    @JvmStatic var muted: Boolean = false
    @JvmStatic var effectListener: BeautyEffectListener? = null
    /**
     * BeautyEnabledProvider returns this value each time it is invoked.
     */
    @JvmStatic var pending: Boolean = false
    @JvmStatic var ready: Boolean = false
    @JvmStatic var context: Context? = null
    @JvmStatic var effectManager: BeautyEffectManager? = null

    /** Runs a beauty action (from the record beauty panel) against this manager. */
    @JvmStatic fun applyAction(action: BeautyAction) = action.apply(this)
}
