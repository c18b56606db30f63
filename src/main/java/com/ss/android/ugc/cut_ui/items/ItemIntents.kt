/*
 * Builds and reads intents that carry an ItemsPayload. createIntent targets the caller's own
 * package and returns null when no activity there resolves the action.
 */
package com.ss.android.ugc.cut_ui.items

import android.content.Context
import android.content.Intent

object ItemIntents {
    fun fromIntent(intent: Intent): ItemsPayload? {
        return ItemsPayload.ItemsPayloadReader()
                .fromIntent(intent) ?: return null
    }

    private fun canResolve(context: Context, intent: Intent): Boolean {
        // An empty list means no activity handles the intent.
        val matches = context.packageManager.queryIntentActivities(intent, 0)

        return matches.size > 0
    }

    fun createIntent(context: Context, data: ItemsPayload, interfaze: String): Intent? {
        // The action comes from interfaze, and setPackage limits resolution to this app's own
        // activities.
        return Intent(interfaze).setPackage(
                context.packageName).also {
                    data.putInto(it)
                }.takeIf {
                    canResolve(context, it)
                }
    }

    enum class ItemMode {
        SINGLE,
        MULTI,
    }
}
