package com.ss.android.ugc.aweme.router

import android.content.Context
import com.bytedance.router.SmartRouter

/** Opens a publish route: the activity of this app that takes its URL, if any. */
class PublishRouter private constructor() {

    fun open(context: Context, path: String): Boolean = SmartRouter.buildRoute(context, path).open()

    companion object {
        private val INSTANCE = PublishRouter()

        @JvmStatic
        fun getInstance(): PublishRouter = INSTANCE
    }
}
