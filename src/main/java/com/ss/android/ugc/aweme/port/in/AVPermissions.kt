package com.ss.android.ugc.aweme.port.`in`

/** The editor's permission requests, through one process-wide permission service. */
class AVPermissions private constructor() {

    private val requester: PermissionService = AVPermissionService()

    fun getPermissionRequester(): PermissionService = requester

    companion object {
        private val shared by lazy { AVPermissions() }

        @JvmStatic
        fun getInstance(): AVPermissions = shared
    }
}
