package com.ss.android.ugc.gamora.editor.toolbar

import com.bytedance.als.ComponentApi

/** The edit page's toolbar as the editor's container hands it out: its view model, EditToolbarViewModel. */
interface ToolbarApi : ComponentApi
