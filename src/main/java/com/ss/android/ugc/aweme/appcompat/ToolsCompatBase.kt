/*
 * Final concrete subclass of ToolsBase that adds no members.
 */
package com.ss.android.ugc.aweme.appcompat

import com.ss.android.ugc.aweme.tools.ToolsBase

class ToolsCompatBase: ToolsBase() {
}
