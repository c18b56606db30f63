package com.ss.android.ugc.gamora.editor.preview

interface StateFlagProvider {
    /**
     * Readiness is queried on demand, with no change notification.
     */
    fun isReady(): Boolean
}
