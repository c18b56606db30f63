/*
 * Factory function that returns a new GestureServiceImpl for the given context and optional parent
 * group.
 */
package com.bytedance.view.factory

import android.content.Context
import android.view.ViewGroup

fun createView(context: Context, param: ViewGroup?): GestureService {
    return GestureServiceImpl(context, param)
}
