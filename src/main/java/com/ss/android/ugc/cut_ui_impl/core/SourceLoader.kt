package com.ss.android.ugc.cut_ui_impl.core

import android.content.Context
import com.ss.android.ugc.cut_ui.ServiceClient
import com.ss.android.ugc.cut_ui.core.ITemplateManager

/**
 * Binds the app's template manager service (action [ACTION], in this app's package) and hands
 * back its [ITemplateManager], or null when no such service answers.
 */
class SourceLoader(context: Context) : ServiceClient<ITemplateManager>(
    context = context,
    serviceInterface = ACTION,
    componentName = null,
    serviceInterfaceCreator = { it as? ITemplateManager }
) {
    suspend fun load(): ITemplateManager? = awaitService()

    suspend fun loadTemplateManager(): ITemplateManager? = load()

    companion object {
        const val ACTION = "com.ss.android.ugc.cut_ui.TEMPLATE_MANAGER"
    }
}
