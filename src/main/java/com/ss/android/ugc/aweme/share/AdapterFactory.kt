/*
 * Builds a new NewPublishSyncAdapter on each call, passing the one controller as both its second
 * and third arguments.
 */
package com.ss.android.ugc.aweme.share

import android.content.Context

class AdapterFactory(private val controller: PublishSyncController, private val context: Context): () -> NewPublishSyncAdapter {
    override fun invoke(): NewPublishSyncAdapter {
        return NewPublishSyncAdapter(context, controller, controller)
    }

}
