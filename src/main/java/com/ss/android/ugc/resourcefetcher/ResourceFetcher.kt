package com.ss.android.ugc.resourcefetcher

/**
 * Fetches a resource that a template names and tells [ResourceFetcherCallBack] where it now lies.
 * A template names a resource as "<schema>://<path>": "effect://<effect id>" for an effect,
 * "http(s)://..." or "file://..." for a file, which is fetched whole.
 */
interface ResourceFetcher {
    fun fetch(path: String, callBack: ResourceFetcherCallBack)

    enum class Schema { NORMAL, EFFECT }

    class Resource(@JvmField val schema: Schema, @JvmField val path: String) {
        companion object {
            /** The resource [input] names, or null when it names none of the known schemas. */
            @JvmStatic
            fun parse(input: String?): Resource? {
                val at = input?.indexOf("://") ?: -1
                if (input == null || at <= 0 || at + 3 >= input.length) return null
                return when (input.substring(0, at).lowercase()) {
                    "effect" -> Resource(Schema.EFFECT, input.substring(at + 3))
                    "http", "https", "file" -> Resource(Schema.NORMAL, input)
                    else -> null
                }
            }
        }
    }
}
