/*
 * Contract for building a loading view from a message, then showing or hiding it.
 */
package com.android.ttcjpaysdk.base.loading

import android.content.Context

interface LoadingViewFactory<T> {

    fun create(context: Context, msg: String?): T

    fun show(target: T?)

    fun hide(target: T?)

}
