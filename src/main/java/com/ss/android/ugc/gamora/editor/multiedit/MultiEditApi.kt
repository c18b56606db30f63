package com.ss.android.ugc.gamora.editor.multiedit

import com.bytedance.als.ComponentApi

/** The edit page's multi-clip edit as the editor's container hands it out (MultiEditComponent's api). */
interface MultiEditApi : ComponentApi
