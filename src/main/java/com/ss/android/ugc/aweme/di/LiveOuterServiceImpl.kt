// Stand-in for the live plug-in's outer service: the live SDK (its rooms and players) is not
// loaded in this app, so there is no live and no current room.
package com.ss.android.ugc.aweme.di

class LiveOuterServiceImpl private constructor() {
    /** The loaded live plug-in; null, since none is loaded. */
    val live: Live? = null

    interface Live {
        val roomHolder: RoomHolder?
    }

    interface RoomHolder {
        val currentRoom: Room?
    }

    interface Room {
        val id: Long
    }

    companion object {
        private val INSTANCE = LiveOuterServiceImpl()

        /** The flag says whether the plug-in may be loaded for it; the service is the same. */
        @JvmStatic
        fun createILiveOuterServicebyMonsterPlugin(allowPlugin: Boolean): LiveOuterServiceImpl = INSTANCE
    }
}
