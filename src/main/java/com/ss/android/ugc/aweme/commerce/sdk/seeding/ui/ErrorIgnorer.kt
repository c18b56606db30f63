/*
 * Discards every throwable, so subscriptions that use it as their error handler report nothing.
 */
package com.ss.android.ugc.aweme.commerce.sdk.seeding.ui

import io.reactivex.functions.Consumer

internal object ErrorIgnorer: Consumer<Throwable>{
   override fun accept(t: Throwable?) {
   }
}
