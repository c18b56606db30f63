package com.ss.android.ugc.asve.context

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.CoroutineContext

/**
 * Where the editor's coroutine scopes run: the main thread, as the sticker, text and template views
 * that they update need (the same as Android's MainScope). The sticker scope calls it
 * createContext, the text background loader mainContext, the moment loader dispatcher.
 */
object ScopeSource {
    @JvmStatic
    fun createContext(): CoroutineContext = Dispatchers.Main

    @JvmStatic
    fun mainContext(): CoroutineContext = Dispatchers.Main

    @JvmStatic
    fun dispatcher(): CoroutineDispatcher = Dispatchers.Main
}
