/*
 * Holds the lyric sticker effect lists for an editor screen and drives their background download.
 * Lyric effects come from the "lyricstyle" channel and style or font effects from
 * "lyricstylefont", through handler callables that write into allEffects, styleEffects and
 * effectsByExtra and post results on LiveData. A lazily built EffectListConfig is given
 * effectSelector, which reads those lists to pick each next effect to fetch and reports to the
 * panel when a lyric and its linked style are both downloaded. Style effects need to be loaded
 * before selection, since resolveEffect reads them. Most methods first ask PatchProxy with their
 * own id and return its result when it reports support.
 */
package com.ss.android.ugc.gamora.editor.sticker.lyric

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.effect.config.EffectListConfig
import com.ss.android.ugc.aweme.effect.download.strategy.EffectSelector
import com.ss.android.ugc.aweme.effectplatform.EffectPlatform
import com.ss.android.ugc.aweme.effectplatform.EffectPlatformFactory2
import com.ss.android.ugc.aweme.mvp.model.MvpResult
import com.ss.android.ugc.aweme.mvp.model.MvpResult.ResultState
import com.ss.android.ugc.effectmanager.common.task.EffectTaskError
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.effectmanager.effect.model.EffectChannelResponse
import org.json.JSONException
import org.json.JSONObject
import java.util.Queue

/**
 * The repository is not built at construction; repositoryCreator runs only on the first
 * getRepository call, through repositoryLazy.
 */
class LyricEffectViewModel(val repositoryCreator: () -> LyricStyleLoader) : ViewModel() {

    companion object {

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        /**
         * Returns the activity-scoped instance, so repeated calls with the same activity share one
         * model and its lists. The factory is only consulted when no instance exists yet.
         */
        @JvmStatic
        fun obtain(activity: FragmentActivity): LyricEffectViewModel {
            val patch = PatchProxy.proxy(arrayOf<Any>(activity), this, changeQuickRedirect, false, 206548)
            return if (patch.isSupported) {
                patch.result as LyricEffectViewModel
            } else {
                val factory: ViewModelProvider.Factory = Factory(
                    repositoryCreator = {
                        val patch = PatchProxy.proxy(arrayOf<Any>(), this,
                                changeQuickRedirect, false, 206544)
                        if (patch.isSupported) {
                            patch.result as LyricStyleLoader
                        } else {
                            // The loader gets a function rather than a platform, so the effect
                            // platform is created only when the loader asks for it.
                            LyricStyleLoader {
                                val platformPatch = PatchProxy.proxy(arrayOf<Any>(), this,
                                        changeQuickRedirect, false, 206543)
                                if (platformPatch.isSupported) {
                                    platformPatch.result as EffectPlatform
                                } else {
                                    val effectPlatform =
                                            EffectPlatformFactory2.createEffectPlatform(activity) {}
                                    // Binding to the activity lifecycle ties the platform to the
                                    // screen, not to the model, which can outlive a single call
                                    // here.
                                    effectPlatform.bindLifecycle(activity)
                                    effectPlatform
                                }
                            }
                        }
                    })
                ViewModelProviders.of(activity, factory)[LyricEffectViewModel::class.java]
            }
        }

        /**
         * Builds only LyricEffectViewModel, passing the creator along unchanged.
         */
        class Factory(private val repositoryCreator: () -> LyricStyleLoader) :
            ViewModelProvider.Factory {

            companion object {
                @JvmField
                var changeQuickRedirect: ChangeQuickRedirect? = null
            }

            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                val patch = PatchProxy.proxy(
                arrayOf<Any>(modelClass), this, changeQuickRedirect, false, 206542)
                if (patch.isSupported) return patch.result as T

                // The check runs as modelClass.isAssignableFrom(LyricEffectViewModel), so asking
                // for ViewModel itself also succeeds, while any unrelated class falls through to
                // the exception.
                if (modelClass.isAssignableFrom(LyricEffectViewModel::class.java)) {
                    @Suppress("UNCHECKED_CAST")
                    return LyricEffectViewModel(repositoryCreator) as T
                }

                throw IllegalArgumentException("Unknow ViewModel class: ${modelClass.name}")
            }
        }

    }

    /**
     * Posts the outcome of the "lyricstyle" channel load: SUCCESS with the channel's effects, or
     * ERROR with the task exception, which may be null.
     */
    val lyricStyleResult =
            MutableLiveData<MvpResult<List<Effect>>>()

    /**
     * Same as lyricStyleResult, but for the "lyricstylefont" channel.
     */
    val fontResult =
            MutableLiveData<MvpResult<List<Effect>>>()

    /**
     * Fires whenever updateStyleEffects accepts a non-empty response; carries no data.
     */
    val styleUpdated = MutableLiveData<Unit>()

    /**
     * Lyric effects that [effectSelector] walks through when picking the next effect to download.
     */
    var allEffects: MutableList<Effect> = mutableListOf()

    /**
     * Fires from EffectsRefreshHandler once allEffects holds at least one effect.
     */
    val effectsReady = MutableLiveData<Unit>()

    /**
     * Handed to the panel in panelLazy; the panel passes its download queue to selectNext, which
     * checks the queue to avoid picking an effect twice.
     */
    val effectSelector = object : EffectSelector {
        override fun isEnabled(): Boolean {
            return true
        }

        // Picks the first lyric effect, or its linked style effect, that is neither downloaded nor queued.
        override fun selectNext(queue: Queue<Effect>): Effect? {
            val patch = PatchProxy.proxy(
                    arrayOf<Any>(queue), this, changeQuickRedirect, false, 206558)
            if (patch.isSupported) return patch.result as Effect?

            for (index in 0 until allEffects.size) {
                val lyricEffect = allEffects[index]
                // Assumes the panel's effect platform is present; a null platform throws here.
                val lyricDownloaded = getPanel().getEffectPlatform()!!.isEffectDownloaded(lyricEffect)
                val lyricQueued = queue.contains(lyricEffect)

                // Each lyric effect can depend on a style effect, so both must be fetched before
                // the pair is usable.
                val styleEffect = resolveEffect(lyricEffect)
                val styleDownloaded = styleEffect != null && getPanel().getEffectPlatform()!!.isEffectDownloaded(styleEffect)
                val styleQueued = queue.contains(styleEffect)

                // Order matters: a missing lyric effect is returned before its style. For example,
                // with allEffects [A, B], A downloaded and its style S already queued, nothing is
                // returned for A and B is returned if it is neither downloaded nor queued.
                when {
                    !lyricDownloaded && !lyricQueued -> return lyricEffect
                    styleEffect != null && !styleDownloaded && !styleQueued -> return styleEffect
                    // Both parts present, so the panel is told the pair is ready and the loop
                    // moves on without returning; this callback can repeat on later calls for the
                    // same pair.
                    lyricDownloaded && styleDownloaded -> {
                        getPanel().onEffectDownloaded(lyricEffect, styleEffect!!)
                    }
                }
            }

            // Null means every lyric and style is downloaded or already queued.
            return null
        }

    }

    /**
     * Replaced wholesale on each non-empty style response; index 0 is the fallback style in
     * resolveEffect.
     */
    private var styleEffects: MutableList<Effect> = mutableListOf()
    /**
     * Maps each style effect's link key to the effect; entries are added and overwritten but never
     * removed, so keys from earlier responses stay.
     */
    private val effectsByExtra: MutableMap<String, Effect> = mutableMapOf()

    private val repositoryLazy = lazy {
         val patch = PatchProxy.proxy(
          arrayOf<Any>(), this, changeQuickRedirect, false, 206561)
        if (patch.isSupported) patch.result as LyricStyleLoader else repositoryCreator()
    }

    fun getRepository(): LyricStyleLoader{
        val patch = PatchProxy.proxy(
            arrayOf<Any>(), this, changeQuickRedirect, false, 206571)
        return if (patch.isSupported) patch.result as LyricStyleLoader else repositoryLazy.value
    }

    /**
     * Reads the "LinkLyricsStyle" string from an effect's JSON extra. For example,
     * {"LinkLyricsStyle":"s1"} gives "s1"; null extra, a missing key or malformed JSON all give an
     * empty string.
     */
    private fun extractStyleKey(extra: String?): String {
        val patch = PatchProxy.proxy(arrayOf<Any?>(extra), this, changeQuickRedirect, false, 206563)
        if (patch.isSupported) {
            return patch.result as String
        }
        if (extra == null) {
            return ""
        }

        return try {
            JSONObject(extra).getString("LinkLyricsStyle")
        } catch (jsonException: JSONException) {
            ""
        }
    }

    /**
     * Finds the style effect a lyric effect links to. Without a link key the first style effect is
     * used, or null if none are loaded; with a key, the map lookup can also return null when no
     * style effect carries that key.
     */
    fun resolveEffect(lyricEffect: Effect): Effect? {
        val patch = PatchProxy.proxy(
                arrayOf<Any>(lyricEffect), this, changeQuickRedirect, false, 206567)
        if (patch.isSupported) return patch.result as Effect?
        val linkKey = extractStyleKey(lyricEffect.extra)
        return if (linkKey.isEmpty()) {
            if (styleEffects.size > 0) {
                styleEffects[0]
            } else {
                null
            }
        } else {
            effectsByExtra[linkKey]
        }
    }

    /**
     * An empty response leaves the previous list in place, so a failed or empty refresh does not
     * clear the selector's input.
     */
    fun updateEffects(rsp: EffectChannelResponse) {
        val patch = PatchProxy.proxy(arrayOf<Any>(rsp), this, changeQuickRedirect, false, 206562)
        if (patch.isSupported) return

        (rsp.allCategoryEffects.takeIf { it.isNotEmpty() })?.let {
            allEffects = it.toMutableList()

        }
    }

    /**
     * Falls back to comparing extras when the same instance is not in [allEffects].
     */
    fun indexOfEffect(rawEffect: Effect): Int {
        val patch = PatchProxy.proxy(
                arrayOf<Any>(rawEffect), this, changeQuickRedirect, false, 206573)
        if (patch.isSupported) return patch.result as Int

        // Identity or equals match first. When that misses, the first effect with an equal extra
        // wins, and -1 is returned only if neither matches.
        val index = allEffects.indexOf(rawEffect)
        if (index < 0) {
            for (idx in allEffects.indices) {
                if (rawEffect.extra == allEffects[idx].extra) {
                    return idx
                }
            }
        }
        return index
    }

    /**
     * Built once per model; the same config and selector are reused by getPanel, getCachedPanel
     * and refreshPanel.
     */
    private val panelLazy = lazy {
        val patch = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 206557)
        if (patch.isSupported) return@lazy patch.result as EffectListConfig
        EffectListConfig
                .Builder()
                .setMaxCount(3)
                .setSelector(effectSelector)
                .build()
    }

    fun getPanel(): EffectListConfig {
        val patch = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 206568)
        if (patch.isSupported) {
            return patch.result as EffectListConfig
        }

        return panelLazy.value
    }

    fun updateStyleEffects(rsp: EffectChannelResponse) {
        val patch = PatchProxy.proxy(arrayOf<Any>(rsp), this, changeQuickRedirect, false, 206569)
        if (patch.isSupported) {
            return
        }

        (rsp.allCategoryEffects.takeIf { it.isNotEmpty() })?.let {
            // The list is swapped, then every style effect is keyed by its own link key, so lyric
            // effects can find their style by the key in their extra.
            styleEffects = it.toMutableList()
            for (effect in it) {
                val key = extractStyleKey(effect.extra)
                effectsByExtra[key] = effect
            }
            // Set after the map is filled, so observers see a complete lookup.
            styleUpdated.value = null
        }
    }

    fun getCachedPanel(): EffectListConfig {
        val patch = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 206578)
        if (patch.isSupported) {
            return patch.result as EffectListConfig
        }

        return getPanel()
    }

    /**
     * Starts the panel download, which pulls effects through effectSelector.selectNext.
     */
    fun refreshPanel() {
        val patch = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 206565)
        if (patch.isSupported) return
        getCachedPanel()
                .startDownload()
    }


    /**
     * Loads lyric effects and signals effectsReady only when the resulting list is non-empty.
     */
    private class EffectsRefreshHandler(private val model: LyricEffectViewModel) :
            (EffectChannelResponse) -> Unit {

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }

        override fun invoke(rsp: EffectChannelResponse) {
            val patch = PatchProxy.proxy(arrayOf<Any>(rsp), this, changeQuickRedirect, false, 206559)
            if (patch.isSupported) {
                return
            }

            model.updateEffects(rsp)
            // Checks the list after the update, so an empty response still signals if an earlier
            // response had filled it.
            if (model.allEffects.size != 0) {
                model.effectsReady.value = null
            }
        }

    }

    /**
     * Only refreshes style data; posts no result of its own beyond styleUpdated.
     */
    private class EffectsUpdateHandler(private val model: LyricEffectViewModel) :
            (EffectChannelResponse) -> Unit {

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }

        override fun invoke(rsp: EffectChannelResponse) {
            val patch = PatchProxy.proxy(arrayOf<Any>(rsp), this, changeQuickRedirect, false, 206560)
            if (patch.isSupported) {
                return
            }

            model.updateStyleEffects(rsp)
        }

    }


    /**
     * Updates the lyric list and posts SUCCESS with the response effects even when that list is
     * empty and updateEffects kept the old list.
     */
    private class ChannelSuccessHandler(private val model: LyricEffectViewModel) :
            (EffectChannelResponse) -> Unit {

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }

        override fun invoke(rsp: EffectChannelResponse) {
            val patch = PatchProxy.proxy(arrayOf<Any>(rsp), this, changeQuickRedirect, false, 206549)
            if (patch.isSupported) {
                return
            }

            model.updateEffects(rsp)
            model.lyricStyleResult.value = MvpResult.of(ResultState.SUCCESS, rsp.allCategoryEffects)
        }
    }

    /**
     * Starts a "lyricstyle" channel load and routes its outcome into lyricStyleResult; the
     * incoming error argument is only passed to PatchProxy.
     */
    private class LyricStyleFetcher(private val model: LyricEffectViewModel) :
            (EffectTaskError?) -> Unit {

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }

        override fun invoke(id: EffectTaskError?) {
            val patch = PatchProxy.proxy(arrayOf<Any?>(id), this, changeQuickRedirect, false, 206552)
            if (patch.isSupported) {
                return
            }

            // Obtaining the repository here can build the loader and, later, its effect platform
            // on first use.
            val repository = model.getRepository()
            val success: (EffectChannelResponse) -> Unit = {
                val patch =
                        PatchProxy.proxy(arrayOf<Any>(it), this, changeQuickRedirect, false, 206550)
                if (patch.isSupported) {
                } else {

                    model.updateEffects(it)
                    model.lyricStyleResult.value = MvpResult.of(ResultState.SUCCESS, it.allCategoryEffects)
                }
            }

            val error: (EffectTaskError?) -> Unit = {
                val patch =
                        PatchProxy.proxy(arrayOf<Any?>(it), this, changeQuickRedirect, false, 206551)
                if (patch.isSupported) {
                } else {
                    model.lyricStyleResult.value = MvpResult.ofError(ResultState.ERROR, it?.exception)
                }
            }

            // The loadChannel call is skipped when PatchProxy reports support for id 206591 on the
            // repository.
            if (!PatchProxy.proxy(arrayOf<Any>(success, error), repository,
                            LyricStyleLoader.quickRedirect, false, 206591).isSupported) {
                repository.loadChannel("lyricstyle",
                        success,
                        LyricStyleLoader.EffectFailureCallbackAlt(error))
            }
        }
    }

    /**
     * Same effect as EffectsUpdateHandler: feeds a style channel response into updateStyleEffects.
     */
    private class StyleUpdateHandler(private val model: LyricEffectViewModel) :
        (EffectChannelResponse) -> Unit {

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }

        override fun invoke(rsp: EffectChannelResponse) {
            val patch = PatchProxy.proxy(arrayOf<Any>(rsp), this, changeQuickRedirect, false, 206553)
            if (patch.isSupported) {
                return
            }

            model.updateStyleEffects(rsp)
        }
    }

    /**
     * Loads the "lyricstylefont" channel; its effects become the style list used by resolveEffect
     * and are also posted to fontResult.
     */
    private class LyricFontLoader(private val model: LyricEffectViewModel) :
        (EffectTaskError?) -> Unit {

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }

        override fun invoke(id: EffectTaskError?) {
            val patch = PatchProxy.proxy(arrayOf<Any?>(id), this, changeQuickRedirect, false, 206556)
            if (patch.isSupported) {
                return
            }

            val repository = model.getRepository()
            val success: (EffectChannelResponse) -> Unit = {
                val patch =
                        PatchProxy.proxy(arrayOf<Any>(it), this, changeQuickRedirect, false, 206554)
                if (!patch.isSupported) {
                    // Styles are stored before fontResult is posted, so observers reacting to the
                    // font result can already resolve lyric styles.
                    model.updateStyleEffects(it)
                    model.fontResult.value = MvpResult.of(ResultState.SUCCESS, it.allCategoryEffects)
                }
            }

            val error: (EffectTaskError?) -> Unit = {
                val patch =
                        PatchProxy.proxy(arrayOf<Any?>(it), this, changeQuickRedirect, false, 206555)
                if (!patch.isSupported) {
                    model.fontResult.value = MvpResult.ofError(ResultState.ERROR, it?.exception)
                }
            }

            // The loadChannel call is skipped when PatchProxy reports support for id 206586 on the
            // repository.
            if (!PatchProxy.proxy(arrayOf<Any>(success, error), repository,
                            LyricStyleLoader.quickRedirect, false, 206586).isSupported) {
                repository.loadChannel("lyricstylefont",
                        success,
                        LyricStyleLoader.EffectFailureCallback(error))
            }
        }
    }
}
