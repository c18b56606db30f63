/*
 * Lifecycle-aware control of sensor registration and of whether readings are being listened to.
 */
package com.ss.android.ugc.aweme.sticker.senor.presenter

import androidx.lifecycle.LifecycleObserver

interface ISenorPresenter : LifecycleObserver {
  fun register()
  fun unRegister()
  fun setListening(active: Boolean)
  fun isActive(): Boolean
}
