package com.ss.android.ugc.aweme.shortvideo.ui.component.vesdk

import android.content.Context
import java.io.File

/**
 * Where the VE SDK keeps its files, under the application's files: its workspace (the primary
 * value), its algorithm models (secondary) and its effect resources (tertiary).
 */
class VesdkEnvironment(private val context: Context) {
    private fun dir(name: String): String = File(context.filesDir, name).absolutePath

    fun getPrimaryValue(): String = dir("vesdk")

    fun getSecondaryValue(): String = dir("vesdk/models")

    fun getTertiaryValue(): String = dir("vesdk/resources")
}
