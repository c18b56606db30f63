package com.ss.android.ugc.aweme.effectplatform

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.bytedance.ies.ugc.aweme.network.RetrofitFactory
import com.ss.android.ugc.aweme.common.download.FileDownloadCallback
import com.ss.android.ugc.aweme.port.`in`.AppServices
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
import com.ss.ugc.effectplatform.model.net.EffectNetListResponse
import com.ss.ugc.effectplatform.model.net.FetchFavoriteListResponse
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.HttpUrl
import retrofit2.http.GET
import retrofit2.http.Query
import java.io.File
import java.io.IOException
import java.util.zip.ZipInputStream

/**
 * The effect platform: it asks the effect server for a panel's (channel's) effects and their
 * categories, and for effects by id, through the network service (so from "network.base_url"),
 * and downloads an effect's package (the zip at its fileUrl, moved onto the same base) and unpacks
 * it into the cache dir (cacheDir/<effect id>), which is then the effect's unzipPath. A fetched
 * channel is kept in the cache dir (<panel>.json), which loadEffectChannel reads. Answers come on
 * the main thread; a failed request reaches the listener's failure.
 *
 * The server's answers (JSON, field names as in the models):
 * - GET effect/channel/?panel=P: EffectNetListResponse, {"data": {"version", "panel",
 *   "effects": [Effect], "category": [EffectCategoryModel with the effect ids of each]}};
 * - GET effect/favorite/?panel=P: the user's favourites of the panel, FetchFavoriteListResponse,
 *   {"data": [{"effects": [Effect]}]};
 * - GET effect/list/?effect_ids=a,b: {"data": [Effect]}.
 */
class EffectPlatform @JvmOverloads constructor(val cacheDir: File? = null) : IEffectPlatform {
    private var destroyed = false

    /** The effect server's API. */
    interface Api {
        @GET("effect/channel/")
        fun channel(@Query("panel") panel: String): Observable<EffectNetListResponse>

        @GET("effect/favorite/")
        fun favorites(@Query("panel") panel: String): Observable<FetchFavoriteListResponse>

        @GET("effect/list/")
        fun effects(@Query("effect_ids") effectIds: String): Observable<com.ss.ugc.effectplatform.model.net.EffectListResponse>
    }

    private val api by lazy { AppServices.get().networkService.retrofitCreate(null, Api::class.java) }

    private val dir: File get() = cacheDir ?: File(AppServices.getContext().filesDir, "effect")

    private fun channelFile(panel: String) = File(dir, "$panel.json")

    /** Runs [work] off the main thread and hands its result, or its failure, to the main thread. */
    private fun <T : Any> run(work: Observable<T>, success: (T) -> Unit, failure: (EffectTaskError) -> Unit) {
        if (destroyed) return failure(EffectTaskError(ERROR_DESTROYED, "effect platform destroyed"))
        work.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({
            if (!destroyed) success(it)
        }, { if (!destroyed) failure(taskError(it)) })
    }

    private class EffectTaskException(code: Int, message: String) : Exception(message) {
        val error = EffectTaskError(code, message)
    }

    private fun taskError(it: Throwable) = (it as? EffectTaskException)?.error ?: EffectTaskError(ERROR_NETWORK, it.toString())

    /** The effects as this platform keeps them: their package and unpacked paths in the cache dir. */
    private fun placed(effects: List<Effect>?): List<Effect> = effects.orEmpty().onEach {
        val id = it.effectId ?: it.id
        it.zipPath = File(dir, "$id.zip").path
        it.unzipPath = File(dir, id).path
    }

    private fun channelResponse(panel: String, data: EffectNetListResponse): EffectChannelResponse {
        val model = data.data?.takeIf { data.checkValue() }
            ?: throw EffectTaskException(ERROR_RESPONSE, data.message ?: "no effects in the answer for $panel")
        val effects = placed(model.effects)
        return EffectChannelResponse(model.panel ?: panel).apply {
            version = model.version
            allCategoryEffects = effects
            categoryResponseList = model.category.orEmpty().map { category ->
                EffectCategoryResponse().apply {
                    id = category.id
                    key = category.key
                    name = category.name
                    icon = category.icon
                    this.effects = category.effects
                    isDefault = category.isDefault
                    totalEffects = effects.filter { (it.effectId ?: it.id) in category.effects }
                }
            }
        }
    }

    override fun fetchChannelEffects(panel: String, withCategoryEffects: Boolean, forceRefresh: Boolean, listener: EffectResultListener) {
        fetchEffectChannel(panel, forceRefresh, object : EffectChannelListener<EffectChannelResponse> {
            override fun onSuccess(response: EffectChannelResponse) = listener.onSuccess(response)

            override fun onFail(error: EffectTaskError) = listener.onFailure(error)
        })
    }

    /**
     * A channel's effects from the server, kept in the cache dir for loadEffectChannel.
     */
    fun fetchEffectChannel(channel: String, forceRefresh: Boolean, listener: EffectChannelListener<EffectChannelResponse>) {
        run(Observable.defer { api.channel(channel) }.map { answer ->
            channelResponse(channel, answer).also {
                dir.mkdirs()
                channelFile(channel).writeText(AppServices.get().gson.toJson(answer))
            }
        }, listener::onSuccess, listener::onFail)
    }

    /**
     * A channel's effects as kept in the cache dir by the last fetch; with none kept, it fails.
     */
    fun loadEffectChannel(channel: String, listener: EffectChannelListener<EffectChannelResponse>) {
        run(Observable.fromCallable {
            val file = channelFile(channel)
            if (!file.exists()) throw EffectTaskException(ERROR_NOT_KEPT, "channel $channel is not kept")
            channelResponse(channel, AppServices.get().gson.fromJson(file.readText(), EffectNetListResponse::class.java))
        }, listener::onSuccess, listener::onFail)
    }

    override fun fetchFavoriteList(panel: String, listener: EffectRequestListener<List<Effect>>) {
        run(Observable.defer { api.favorites(panel) }.map {
            if (!it.checkValue()) throw EffectTaskException(ERROR_RESPONSE, it.message ?: "no favourites of $panel")
            placed(it.effects)
        }, listener::onSuccess, listener::onFail)
    }

    /**
     * The stickers used in given videos: the effect server here serves no such list.
     */
    fun queryVideoUsedSticker(params: Map<String, String>, listener: EffectRequestListener<EffectListResponse>) {
        listener.onFail(EffectTaskError(ERROR_RESPONSE, "no video sticker list"))
    }

    /**
     * Fetches the model resources that the given requirements need: the effect server here serves
     * no model resources.
     */
    fun fetchResourcesNeededByRequirements(requirements: Array<String>, listener: ResourceFetchListener) {
        listener.onFetchFailed(IOException("no model resources"))
    }

    override fun downloadEffect(effect: Effect, listener: BaseEffectListener?) {
        listener?.onStart(effect)
        if (isEffectDownloaded(effect)) return listener?.onSuccess(effect) ?: Unit
        placed(listOf(effect))
        val url = effect.fileUrl?.urlList?.firstOrNull()
            ?: return listener?.onFail(effect, EffectTaskError(ERROR_RESPONSE, "effect ${effect.effectId} has no package")) ?: Unit
        run(Observable.create<Effect> { emitter ->
            val zip = File(effect.zipPath)
            AppServices.get().networkService.downloadFile(onBase(url), dir.path, zip.name, object : FileDownloadCallback {
                override fun onSuccess(url: String, filePath: String) {
                    try {
                        unzip(zip, File(effect.unzipPath))
                        emitter.onNext(effect)
                        emitter.onComplete()
                    } catch (e: IOException) {
                        emitter.tryOnError(EffectTaskException(ERROR_PACKAGE, "bad package: $e"))
                    }
                }

                override fun onFailure(error: Exception?, message: String?, code: Int?) {
                    emitter.tryOnError(EffectTaskException(ERROR_NETWORK, message ?: error.toString()))
                }
            })
        }, { listener?.onSuccess(it) }, { listener?.onFail(effect, it) })
    }

    /** The url's path and query on the network's base url, where every request goes here. */
    private fun onBase(url: String): String {
        val base = RetrofitFactory.baseUrl()
        val given = HttpUrl.parse(url) ?: base.resolve(url) ?: return url
        return base.newBuilder().encodedPath(given.encodedPath()).encodedQuery(given.encodedQuery()).build().toString()
    }

    private fun unzip(zip: File, target: File) {
        target.deleteRecursively()
        target.mkdirs()
        val root = target.canonicalPath
        try {
            ZipInputStream(zip.inputStream()).use { input ->
                var entry = input.nextEntry ?: throw IOException("empty package")
                while (true) {
                    val out = File(target, entry.name)
                    val path = out.canonicalPath
                    if (path != root && !path.startsWith(root + File.separator)) throw IOException("entry outside package: ${entry.name}")
                    if (entry.isDirectory) out.mkdirs() else {
                        out.parentFile?.mkdirs()
                        out.outputStream().use { input.copyTo(it) }
                    }
                    entry = input.nextEntry ?: break
                }
            }
        } catch (e: IOException) {
            target.deleteRecursively()
            throw e
        }
        zip.delete()
    }

    /**
     * Fetches the effect with the given effect id from the server and downloads it as
     * downloadEffect does.
     */
    fun fetchEffect(effectId: String, listener: BaseEffectListener) {
        run(Observable.defer { api.effects(effectId) }.map {
            it.data?.firstOrNull() ?: throw EffectTaskException(ERROR_RESPONSE, "no effect $effectId")
        }, { downloadEffect(it, listener) }, { listener.onFail(null, it) })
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
    }

    companion object {
        const val ERROR_NETWORK = 10001
        const val ERROR_DESTROYED = 10002
        const val ERROR_RESPONSE = 10003
        const val ERROR_PACKAGE = 10004
        const val ERROR_NOT_KEPT = 10005
    }
}
