package com.ss.android.ugc.aweme.effectplatform

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.ss.android.ugc.effectmanager.common.task.EffectTaskError
import com.ss.android.ugc.effectmanager.effect.listener.BaseEffectListener
import com.ss.android.ugc.effectmanager.effect.listener.EffectChannelListener
import com.ss.android.ugc.effectmanager.effect.listener.EffectRequestListener
import com.ss.android.ugc.effectmanager.effect.listener.EffectResultListener
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.effectmanager.effect.model.EffectCategoryResponse
import com.ss.android.ugc.effectmanager.effect.model.EffectChannelResponse
import com.ss.android.ugc.effectmanager.effect.model.net.EffectListResponse
import com.ss.android.ugc.effectmanager.ResourceFetchListener
import java.io.File
import java.io.IOException

/**
 * Stand-in for the effect platform service: there is no effect server here. Panels are served
 * from the effects installed with addLocalEffects (none by default, so a panel is empty), and an
 * effect counts as downloaded when its package is unpacked on this device. A download of an effect
 * that is not unpacked fails with "no network". cacheDir is where downloads would be kept.
 */
class EffectPlatform @JvmOverloads constructor(val cacheDir: File? = null) : IEffectPlatform {
    private val panels = HashMap<String, MutableList<Effect>>()
    private var destroyed = false

    /**
     * Installs effects of a panel that are already on the device.
     */
    fun addLocalEffects(panel: String, effects: List<Effect>) {
        panels.getOrPut(panel) { ArrayList() }.addAll(effects)
    }

    override fun fetchChannelEffects(panel: String, withCategoryEffects: Boolean, forceRefresh: Boolean, listener: EffectResultListener) {
        if (destroyed) {
            listener.onFailure(EffectTaskError(ERROR_DESTROYED, "effect platform destroyed"))
            return
        }
        val response = EffectChannelResponse(panel)
        response.allCategoryEffects = ArrayList(panels[panel].orEmpty())
        // The installed effects form the panel's one category, keyed by the panel.
        response.categoryResponseList = arrayListOf(EffectCategoryResponse().apply { key = panel; totalEffects = response.allCategoryEffects })
        listener.onSuccess(response)
    }

    /**
     * A channel's effects; with no server, a refresh gives the installed ones as well.
     */
    fun fetchEffectChannel(channel: String, forceRefresh: Boolean, listener: EffectChannelListener<EffectChannelResponse>) {
        fetchChannelEffects(channel, false, forceRefresh, object : EffectResultListener {
            override fun onSuccess(response: Any) = listener.onSuccess(response as EffectChannelResponse)

            override fun onFailure(error: EffectTaskError) = listener.onFail(error)
        })
    }

    /**
     * A channel's effects as kept on the device (the installed ones).
     */
    fun loadEffectChannel(channel: String, listener: EffectChannelListener<EffectChannelResponse>) {
        fetchEffectChannel(channel, false, listener)
    }

    /**
     * The stickers used in given videos: a question for the server, so it fails with "no network".
     */
    fun queryVideoUsedSticker(params: Map<String, String>, listener: EffectRequestListener<EffectListResponse>) {
        listener.onFail(EffectTaskError(ERROR_NO_NETWORK, "no network"))
    }

    /**
     * Fetches the model resources that the given requirements need: they come from the server, so
     * it fails with "no network".
     */
    fun fetchResourcesNeededByRequirements(requirements: Array<String>, listener: ResourceFetchListener) {
        listener.onFetchFailed(IOException("no network"))
    }

    override fun downloadEffect(effect: Effect, listener: BaseEffectListener?) {
        listener?.onStart(effect)
        if (isEffectDownloaded(effect)) {
            listener?.onSuccess(effect)
        } else {
            listener?.onFail(effect, EffectTaskError(ERROR_NO_NETWORK, "no network"))
        }
    }

    /**
     * Fetches the installed effect with the given id (its id or effect id) as downloadEffect does;
     * an effect that is not installed fails with "no network".
     */
    fun fetchEffect(effectId: String, listener: BaseEffectListener) {
        val effect = panels.values.flatten().firstOrNull { it.id == effectId || it.effectId == effectId }
        if (effect == null || destroyed) {
            listener.onFail(effect, EffectTaskError(ERROR_NO_NETWORK, "no network"))
        } else {
            downloadEffect(effect, listener)
        }
    }

    override fun isEffectDownloaded(effect: Effect): Boolean {
        val path = effect.unzipPath
        return !path.isNullOrEmpty() && File(path).exists()
    }

    /**
     * Destroys the platform with the owner.
     */
    fun bindLifecycle(owner: LifecycleOwner) = attachLifecycle(owner)

    override fun attachLifecycle(owner: LifecycleOwner) {
        owner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) destroy()
        })
    }

    override fun destroy() {
        destroyed = true
        panels.clear()
    }

    companion object {
        const val ERROR_NO_NETWORK = 10001
        const val ERROR_DESTROYED = 10002
    }
}
