/*
 * Queues download keys, binds to a download service found by an intent query, and sends the queued
 * keys once the service arrives. Keys move from pendingKeys, through applyPending, into entries.
 * The service's callbacks then update those entries and are passed on to listener. The bound
 * service reaches connect's observer through the connection's LiveData. A null value there reports
 * -10 for every running key and -11 for every queued key, then clears both. A LifecycleOwner
 * context connects on ON_CREATE and disconnects on ON_DESTROY; otherwise binding starts from
 * download or connect.
 */
package com.ss.android.ugc.cut_downloader

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.OnLifecycleEvent

class CutDownloader(
  private val context: Context,
  private val componentName: ComponentName? = null
) {
  /**
   * Keys waiting for a bound service; as a set, the same key queued twice before binding is sent
   * once.
   */
  private val pendingKeys = mutableSetOf<String>()
  /**
   * Keys already handed to the service, dropped on onComplete or when the service goes away.
   */
  private val entries = mutableMapOf<String, DownloadEntry>()
  private val handler = Handler(Looper.getMainLooper())
  var listener: DownloadListener? = null
  /**
   * The current connection; null means not bound or the last bind failed, so connect binds again.
   */
  private var boundService: RemoteServiceConnection? = null
  /**
   * Registered with every service instance the observer receives. Events whose key is null are
   * ignored.
   */
  private val callback: DownloadListener.DownloadCallback = object : DownloadListener.DownloadCallback() {
    override fun onStatusChanged(key: String?, status: Int) {
      if (key != null) {
        // Status 0 is DownloadEntry's initial value and is never forwarded. Other statuses reach
        // the listener even when no entry exists for the key.
        if (status == 0) {
          return
        }
        entries[key]?.status = status
        listener?.onStatusChanged(key, status)
      }
    }

    override fun onComplete(key: String?) {
      if (key == null) {
        return
      }
      // Once removed, a later service loss no longer reports -10 for this key.
      entries.remove(key)
      listener?.onComplete(key)
    }

    override fun onPathChanged(key: String?, path: String?) {
      if (key != null) {
        if (path == null) {
          return
        }
        entries[key]?.path = path
        listener?.onPathChanged(key, path)
      }
    }
  }

  init {
    if (context is LifecycleOwner) {
      context.lifecycle.addObserver(object : LifecycleObserver {
        @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
        fun onCreate() {
          onLifecycleCreate()
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        fun onDestroy() {
          disconnect()
        }

      })
    }
  }

  /**
   * Used when binding fails: each queued key gets -11 and the queue is emptied, so a later connect
   * won't resend them.
   */
  private fun failPending() {
    // -11: the key never reached the download service
    pendingKeys.forEach {
      listener?.onStatusChanged(it, -11)
    }
    pendingKeys.clear()
  }

  private fun bindRemoteService(): RemoteServiceConnection? {

    val intent = Intent("com.ss.android.ugc.cut_downloader.DOWNLOAD")
    intent.component = componentName
    @Suppress("DEPRECATION") intent.`package` = context.packageName
    // The intent is limited to this app's package, and to componentName when one is given; the
    // first matching service is used.
    val infos = context.packageManager.queryIntentServices(intent, 0)
    return if (infos.size > 0) {
      // The resolved component makes the bind explicit even when componentName was null.
      intent.component = ComponentName(
          infos[0].serviceInfo.packageName,
          infos[0].serviceInfo.name
      )
      ServiceLauncher.startServiceSafe(context, intent)
      val connection = RemoteServiceConnection(MutableLiveData())
      // A refused or downgraded bind returns null, and connect then fails every pending key.
      if (ServiceLauncher.bindServiceSafe(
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

  /** Queues [key] for download and sends it once the service is bound. */
  fun download(key: String) {
    pendingKeys.add(key)
    connect()
  }

  fun connect() {
    // Already bound: pending keys go out now if the service has arrived; otherwise the existing
    // observer sends them when it does.
    if (boundService != null) {
      boundService!!.serviceLiveData.value?.let { applyPending(it) }
      return
    }
    boundService = bindRemoteService()
    // Kept so the observer later clears boundService only if it still holds this connection, not a
    // newer one.
    val connection = boundService
    if (boundService != null) {
      boundService!!.serviceLiveData.observeForever(object : Observer<DownloadService?> {
        override fun onChanged(s: DownloadService?) {
          if (s != null) {
            s.registerCallback(callback)
            applyPending(s)
          } else {
            // -10: the service went away while the download was running
            entries.keys.forEach {
              listener?.onStatusChanged(it, -10)
            }
            entries.clear()
            pendingKeys.forEach {
              listener?.onStatusChanged(it, -11)
            }
            pendingKeys.clear()
            // After disconnect, boundService is already null, so this check fails and the service
            // is not unbound a second time.
            if (boundService === connection) {
              boundService = null
              connection?.let { context.unbindService(it) }
            }
          }
        }
      })
    } else {
      failPending()
    }
  }

  private fun applyPending(s: DownloadService) {
    pendingKeys.forEach {
      // A fresh entry (status 0, no path) exists before startDownload, so callbacks for the key
      // find it; a repeated key replaces its old entry.
      entries[it] = DownloadEntry()
      s.startDownload(it)
    }
    pendingKeys.clear()
  }

  class DownloadEntry(var path: String? = null, var status: Int = 0)

  internal fun onLifecycleCreate() {
    connect()
  }

  /**
   * Setting the value to null drives the observer's failure path, reporting -10 and -11. Android
   * does not call onServiceDisconnected after an unbind.
   */
  internal fun disconnect() {
    boundService?.let {
      boundService = null
      context.unbindService(it)
      it.serviceLiveData.value = null
    }
    boundService = null
  }

  class RemoteServiceConnection(internal val serviceLiveData: MutableLiveData<DownloadService?>) :
    ServiceConnection {
    override fun onNullBinding(name: ComponentName?) {

    }

    override fun onBindingDied(name: ComponentName?) {

    }

    override fun onServiceDisconnected(name: ComponentName?) {
      // ServiceConnection callbacks run on the main thread, so setValue is allowed here.
      serviceLiveData.value = null
    }

    override fun onServiceConnected(name: ComponentName?, service: android.os.IBinder?) {
      if (service != null) {
        serviceLiveData.value = DownloadService.Stub.asInterface(service)
        // binderDied runs on a binder thread, so postValue is used instead of setValue.
        service.linkToDeath(object : IBinder.DeathRecipient {
          override fun binderDied() {
            serviceLiveData.postValue(null)
          }

        }, 0)
      }
    }

  }
}
