/*
 * Asks DuetUtils.isDuetEnabled about the launcher's current recorder on every call, so nothing is
 * cached here.
 */
package com.ss.android.ugc.aweme.toolbar

import com.ss.android.ugc.aweme.shortvideo.duet.DuetUtils

internal class DuetEnabledProvider constructor(
    private val launcher: ToolbarLauncher) : () -> Boolean {
    override fun invoke(): Boolean = DuetUtils.isDuetEnabled(launcher.recorder)
}
