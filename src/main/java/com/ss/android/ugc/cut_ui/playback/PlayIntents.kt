/*
 * Builds the play-action intent with a CutSource extra made from either a template URL or a
 * workspace ID. Each builder returns null when no activity matches the intent.
 */
package com.ss.android.ugc.cut_ui.playback

import android.content.Context
import android.content.Intent
import com.ss.android.ugc.cut_ui.CutSource
import com.ss.android.ugc.cut_ui.CutSourceType

object PlayIntents {
    private const val DEFAULT_PLAY_INTERFACE = "com.ss.android.ugc.cut_ui.PLAY"

    fun canResolve(context: Context, intent: Intent): Boolean {
        val matches = context.packageManager.queryIntentActivities(intent, 0)

        return matches.size > 0
    }

    fun createTemplateIntent(context: Context, templateUrl: String): Intent? {
        // Unlike ItemIntents.createIntent, this sets no package, so a matching activity in any
        // installed app can resolve the intent.
        return Intent(DEFAULT_PLAY_INTERFACE)
                .apply {
                    // The CutSourceType tells the receiver whether the string is a URL or a
                    // workspace ID.
                    putExtra("arg_cut_source", CutSource(templateUrl, CutSourceType.URL))
                }.takeIf {
                    canResolve(context, it)
                }
    }

    fun createWorkspaceIntent(context: Context, workspaceId: String): Intent? {
        return Intent(DEFAULT_PLAY_INTERFACE)
                .apply {
                    putExtra("arg_cut_source", CutSource(workspaceId, CutSourceType.WORKSPACE))
                }.takeIf {
                    canResolve(context, it)
                }
    }
}
