/*
 * Binds to a service resolved from an action string and publishes its interface through LiveData.
 * ConnectionHolder converts the binder with the given InterfaceCreator. Callers get the service
 * directly, through a one-shot callback, or by suspending. connect binds once per connection and
 * attaches a ResultObserver that fires only once; disconnect unbinds and publishes null.
 */
package com.ss.android.ugc.cut_ui

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.OnLifecycleEvent
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 *unified encapsulation of binding a service
 */
abstract class ServiceClient<INTERFACE>(
  private val context: Context,
  private val serviceInterface: String,
  private val componentName: ComponentName?,
  private val serviceInterfaceCreator: InterfaceCreator<INTERFACE>,
) {
  /**
   * Null when not bound or when binding failed; the next connect tries again.
   */
  private var connection: ConnectionHolder<INTERFACE>? = null

  /**
   * if the context is lifecycle owner , we will bind the service automatically when create
   * and unbind when destroy
   */
  init {
    if (context is LifecycleOwner) {
      context.lifecycle.addObserver(object : LifecycleObserver {
        @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
        fun onCreate() {
          connect()
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        fun onDestroy() {
          disconnect()
        }
      })
    }
  }

  private fun bindRemoteService(): ConnectionHolder<INTERFACE>? {
    val intent = Intent(serviceInterface)
    intent.component = componentName
    @Suppress("DEPRECATION") intent.`package` = context.packageName
    val infos = context.packageManager.queryIntentServices(intent, 0)
    // The first matching service is used. With no match, or a refused bind, connect reports null
    // at once.
    return if (infos.size > 0) {
      intent.component = ComponentName(
          infos[0].serviceInfo.packageName,
          infos[0].serviceInfo.name
      )
      val connection = ConnectionHolder(MutableLiveData<INTERFACE?>(), serviceInterfaceCreator)
      if (ServiceBinder.bindServiceSafe(
              context,
              intent,
              connection,
              Context.BIND_AUTO_CREATE
          )
      ) {
        connection
      } else {
        null
      }
    } else {
      null
    }
  }

  /**
   * Null until onServiceConnected has run, which happens only after connect returns.
   */
  fun getService(): INTERFACE? {
    return connection?.serviceLiveData?.value
  }

  /**
   * Resumes with the first value seen: the interface once connected, or null if binding failed or
   * disconnect runs first. Without either it stays suspended.
   */
  suspend fun awaitService(): INTERFACE? = suspendCoroutine { continuation ->
    connect { continuation.resume(it) }
  }

  fun connect(callback: ((INTERFACE?) -> Unit)? = null) {
    // An existing connection is reused; each call still adds its own observer.
    if (connection == null) {
      connection = bindRemoteService()
    }
    connection?.let {
      // observeForever delivers an already-set value immediately, so late callers still get the
      // connected service. The observer removes itself once its callback fires.
      it.serviceLiveData.observeForever(ResultObserver(callback))
    } ?: callback?.invoke(null)
  }


  fun disconnect() {
    connection?.let {
      observer?.let { current ->
        it.serviceLiveData.removeObserver(current)
      }
      context.unbindService(it)
      // Publishing null hands any observers still waiting a null, because unbinding does not
      // trigger onServiceDisconnected.
      it.serviceLiveData.value = null
    }
    connection = null
  }


  class ConnectionHolder<INTERFACE>(
    val serviceLiveData: MutableLiveData<INTERFACE?>,
    private val creator: InterfaceCreator<INTERFACE>,
  ) :
    ServiceConnection {
    override fun onNullBinding(name: ComponentName?) {

    }

    override fun onBindingDied(name: ComponentName?) {

    }

    override fun onServiceDisconnected(name: ComponentName?) {
      // Waiting observers receive null, and getService returns null until a reconnect.
      serviceLiveData.value = null
    }

    override fun onServiceConnected(name: ComponentName?, service: android.os.IBinder?) {
      if (service != null) {
        // A null binder publishes nothing, so observers keep waiting.
        serviceLiveData.value = creator.create(service)
      }
    }

  }

  private var observer: ResultObserver? = null

  /**
   * Clearing the callback and removing itself after the first value means each connect callback
   * runs at most once.
   */
  inner class ResultObserver(private var callback: ((INTERFACE?) -> Unit)?) : Observer<INTERFACE?> {

    override fun onChanged(s: INTERFACE?) {
      callback?.invoke(s)
      callback = null
      connection?.serviceLiveData?.removeObserver(this)
    }
  }
}
