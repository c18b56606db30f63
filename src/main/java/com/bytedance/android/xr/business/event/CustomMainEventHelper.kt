/*
 * Singleton whose only content is a private field holding its own simple class name.
 */
package com.bytedance.android.xr.business.event

object CustomMainEventHelper {

    private val className = this::class.java.simpleName
}
