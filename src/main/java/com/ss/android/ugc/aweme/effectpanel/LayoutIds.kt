/*
 * Exposes two layout resource ids to Java callers as static getters on the object.
 */
package com.ss.android.ugc.aweme.effectpanel

object LayoutIds {
    @JvmStatic
    val firstLayoutId: Int = 2131624115
    @JvmStatic
    val secondLayoutId: Int = 2131624115
}
