package com.ss.android.ugc.aweme.port.`in`

/**
 * The editor's services as the host hands them to it: the edit service (its stickers) and the
 * permission checker. Here one process-wide instance serves them.
 */
class AVServices private constructor() {

    /** The edit page's services. */
    class EditService {
        private val stickerService = StickerService()
        fun getStickerService(): StickerService = stickerService
    }

    /** The info stickers the edit page offers; preloading marks them wanted before the panel opens. */
    class StickerService {
        var preloaded = false
            private set

        fun preloadStickers() {
            preloaded = true
        }
    }

    private val editService = EditService()
    private val permissionChecker: PermissionService = AVPermissionService()

    fun getEditService(): EditService = editService

    fun getPermissionChecker(): PermissionService = permissionChecker

    companion object {
        private val shared by lazy { AVServices() }

        @JvmStatic
        fun getInstance(): AVServices = shared
    }
}
