/*
 * Turns an IBinder into an ImageLoaderApi only when the binder object itself implements that
 * interface. Any other binder yields null.
 */
package com.ss.android.ugc.cut_ui.image

import android.os.IBinder
import com.ss.android.ugc.cut_ui.ProxyFactory

object ImageLoaderProxyFactory : ProxyFactory {
    override fun asInterface(iBinder: IBinder): Any? {
        when(iBinder) {
            is ImageLoaderApi -> {
                return iBinder
            }
            else -> return null
        }
    }

}
