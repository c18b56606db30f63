package com.ss.android.ugc.aweme.tools.mvtemplate.cutsame

import com.ss.android.ugc.cut_android.NativeLibLoader

/**
 * Readies the template engine before its first effect service: loads its native library (once;
 * a missing library is logged by the loader).
 */
internal object CutSameInitializer : () -> Unit {
    override fun invoke() = NativeLibLoader.load()
}
