package com.ss.android.ugc.cut_ui_impl.coroutine

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The dispatchers the cut pages run their work on: the main thread and the IO pool. */
object CoroutineDispatchers {
    fun main(): CoroutineDispatcher = Dispatchers.Main

    fun mainDispatcher(): CoroutineDispatcher = main()

    fun io(): CoroutineDispatcher = Dispatchers.IO
}
