/*
 * Maps one resource path to a resolved path and caches a resource by its path.
 */
package com.ss.android.ugc.aweme.tools.beauty.manager.provider

interface BeautyResourceResolver {
    fun resolvePath(path: String): String
    fun cacheResource(path: String)
}
