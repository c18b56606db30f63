/*
 * Publishes an event on the default EventBus for its registered subscribers.
 */
package com.ss.android.ugc.aweme.br.util

import org.greenrobot.eventbus.EventBus

object EventPoster {
  @JvmStatic
  fun postEvent(event: Any?) {
    EventBus.getDefault().post(event)
  }
}
