/*
 * Answers effect-platform requests for tests from the panels map that add and favorite fill. The
 * answering function reads that same map on every request, so later requests see effects added
 * after the server has started. Each effect's zip package goes into the inherited files map and is
 * served by its path ahead of any JSON answer.
 */
package com.ss.android.ugc.aweme.effectplatform

import com.google.gson.Gson
import com.ss.android.ugc.aweme.feed.LocalServer
import com.ss.android.ugc.effectmanager.common.model.UrlModel
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.effectmanager.effect.model.EffectCategoryModel
import com.ss.ugc.effectplatform.model.EffectChannelModel
import com.ss.ugc.effectplatform.model.net.EffectListResponse
import com.ss.ugc.effectplatform.model.net.EffectNetListResponse
import com.ss.ugc.effectplatform.model.net.FetchFavoriteListResponse
import java.io.ByteArrayOutputStream
import java.util.function.BiFunction
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/**
 * A local effect server (a [LocalServer]): the panels' effects and categories and the user's
 * favourites that a test adds, each effect's package a zip made here (one file, "content.json", holding the effect's name).
 */
class EffectServer private constructor(private val panels: MutableMap<String, MutableList<Pair<String, Effect>>>) :
    LocalServer(BiFunction { path, query -> answer(panels, path, query.orEmpty()) }) {
    constructor() : this(LinkedHashMap())

    /** Adds an effect to the [category] of [panel]; its package is served at /effects/<id>.zip. */
    fun add(panel: String, category: String, id: String, name: String = id, vararg tags: String): Effect {
        // The key matches the path of the fileUrl set below, so a download of the effect is
        // answered from files. Adding an id again replaces its package and appends a second entry
        // to the panel.
        files["/effects/$id.zip"] = zip("content.json" to "{\"name\":\"$name\"}")
        return Effect().apply {
            this.id = id
            effectId = id
            this.name = name
            tagsUpdatedAt = "1"
            this.tags = tags.toList()
            fileUrl = UrlModel().apply { uri = id; urlList = listOf("http://effects.invalid/effects/$id.zip") }
            panels.getOrPut(panel) { ArrayList() }.add(category to this)
        }
    }

    /** Marks the effects as the user's favourites of [panel]. */
    fun favorite(panel: String, vararg effects: Effect) {
        // Kept under "favorites:"+panel, with that prefix as their category, so the channel answer
        // for the panel itself leaves them out.
        panels.getOrPut(FAVORITES + panel) { ArrayList() }.addAll(effects.map { FAVORITES to it })
    }

    companion object {
        private const val FAVORITES = "favorites:"
        private val gson = Gson()

        private fun answer(panels: Map<String, List<Pair<String, Effect>>>, path: String, query: String): String {
            // Everything after the first '=' of the query, e.g. "panel=stickers" gives "stickers".
            val value = query.substringAfter('=')
            return when (path) {
                "/effect/channel/" -> {
                    val effects = panels[value].orEmpty()
                    // Categories follow the order of first appearance: adding e1 to c1, e2 to c2
                    // and e3 to c1 gives c1 with [e1, e3], then c2 with [e2].
                    val categories = effects.map { it.first }.distinct().map { key ->
                        EffectCategoryModel().apply {
                            id = key
                            this.key = key
                            name = key
                            this.effects = effects.filter { it.first == key }.map { it.second.effectId }
                        }
                    }
                    gson.toJson(EffectNetListResponse(EffectChannelModel("1", value, effects.map { it.second }, categories)))
                }
                "/effect/favorite/" -> gson.toJson(FetchFavoriteListResponse(listOf(
                    FetchFavoriteListResponse.Data(effects = panels[FAVORITES + value].orEmpty().map { it.second }))))
                "/effect/list/" -> gson.toJson(EffectListResponse(data = panels.values.flatten().map { it.second }
                    .filter { it.effectId in value.split(',') }))
                else -> "{}"
            }
        }

        /**
         * Closing the ZipOutputStream inside also writes the archive's end records before
         * toByteArray reads the bytes. Entry text is written as UTF-8.
         */
        fun zip(vararg entries: Pair<String, String>): ByteArray = ByteArrayOutputStream().also { bytes ->
            ZipOutputStream(bytes).use { zip ->
                entries.forEach { (name, text) ->
                    zip.putNextEntry(ZipEntry(name))
                    zip.write(text.toByteArray())
                    zip.closeEntry()
                }
            }
        }.toByteArray()
    }
}
