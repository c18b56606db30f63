package com.ss.android.ugc.aweme.editSticker.text.effect

import com.ss.android.ugc.aweme.editSticker.downloader.api.listener.StickerCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Runs [block] on queued items one at a time on the main thread, telling each item's callbacks
 * how its task went. Without a block every task succeeds at once.
 */
class CoroutineTaskHolder<T>(private val block: (suspend (T) -> Unit)? = null) {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private val tasks = ArrayDeque<T>()
    private val callbacks = HashMap<T, MutableList<StickerCallback<T, Void>>>()
    private var job: Job? = null

    fun addCallback(param: T, callback: StickerCallback<T, Void>) {
        callbacks.getOrPut(param) { mutableListOf() }.add(callback)
    }

    fun removeCallback(param: T, callback: StickerCallback<T, Void>) {
        callbacks[param]?.remove(callback)
    }

    /**
     * Queues the items not queued yet.
     */
    fun addTasks(items: List<T>) {
        items.filterNot { it in tasks }.forEach { tasks.addLast(it) }
    }

    /**
     * Starts working through the queue unless it already is.
     */
    fun start() {
        if (job?.isActive == true) return
        job = scope.launch {
            while (tasks.isNotEmpty()) {
                val item = tasks.removeFirst()
                try {
                    block?.invoke(item)
                    callbacksOf(item).forEach { it.onSuccess(item) }
                    callbacksOf(item).forEach { it.onFinish(item, null) }
                } catch (e: Exception) {
                    callbacksOf(item).forEach { it.onError(item, null, e.message, e) }
                }
            }
        }
    }

    // A copy, since a callback may remove itself while it is told.
    private fun callbacksOf(item: T): List<StickerCallback<T, Void>> = callbacks[item]?.toList() ?: emptyList()
}
