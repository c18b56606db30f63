package com.ss.android.ugc.gamora.recorder.status

/** A status video background: the effect it comes from (id) and its image, once downloaded (path). */
class StatusBackgroundModel(val id: String?, var path: String? = null)
