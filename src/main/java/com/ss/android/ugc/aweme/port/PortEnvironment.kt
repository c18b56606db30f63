package com.ss.android.ugc.aweme.port

/**
 * The host environment the tools run in, as the record callbacks read it: the host's services.
 */
object PortEnvironment {
    val services = Services()

    class Services {
        /** The display names of the editor types. The host gives none here, so a type is named by its id. */
        val nameProvider = NameProvider { typeId -> typeId.toString() }
    }

    fun interface NameProvider {
        fun getName(typeId: Int): String
    }
}
