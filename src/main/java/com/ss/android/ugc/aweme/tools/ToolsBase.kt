package com.ss.android.ugc.aweme.tools

/**
 * The base that the tools' compat base extends; it adds nothing of its own.
 */
open class ToolsBase
