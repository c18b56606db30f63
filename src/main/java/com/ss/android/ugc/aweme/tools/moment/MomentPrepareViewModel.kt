/*
 * Prepares a moment video as a state-holding view model: each step writes its result into
 * MomentPrepareState and reports an absolute progress through updateProgress. The progress marks
 * are 15 for the moment's template, 30 for template details, 30..70 while downloading, 70 once
 * imported, 70..90 while compressing and 90 when done. No step calls another, so the caller runs
 * them in order. Helper classes in this package take each result or failure and write back through
 * setState, showError and updateProgress. After release, the steps that check isCleared start
 * nothing new.
 */
package com.ss.android.ugc.aweme.tools.moment

import android.content.Context
import cn.everphoto.moment.MomentManager
import cn.everphoto.template.model.EpTemplate
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.jedi.arch.BaseJediViewModel
import com.bytedance.jedi.arch.ClearAudioEffectAction
import com.bytedance.jedi.arch.JediIntEvent
import com.ss.android.ugc.aweme.out.AVExternalServiceImpl
import com.ss.android.ugc.aweme.services.IExternalService
import com.ss.android.ugc.aweme.services.moments.IMomentsService
import com.ss.android.ugc.aweme.shortvideo.Challenge2
import com.ss.android.ugc.aweme.tools.mvtemplate.setting.CutsameCompressConfig
import com.ss.android.ugc.cut_ui.CutSource
import com.ss.android.ugc.cut_ui.MediaItem
import com.ss.android.ugc.cut_ui_impl.process.MediaProcessor
import com.ss.android.ugc.transcode.CompressConfig
import com.ss.android.ugc.transcode.CompressFailure
import com.ss.android.ugc.transcode.CompressInit
import com.ss.android.ugc.transcode.CompressedMedia
import com.ss.android.ugc.transcode.Compressor
import com.ss.android.ugc.transcode.EncodeConfig
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import com.bytedance.ies.ugc.aweme.network.IRetrofitFactory
import com.bytedance.ies.ugc.aweme.network.RetrofitFactory
import com.google.gson.Gson
import com.ss.android.ugc.aweme.feed.model.Video
import com.ss.android.ugc.aweme.tools.cutsamemv.model.MvItem
import com.ss.android.ugc.aweme.tools.moment.data.MergedTemplateInfo
import com.ss.android.ugc.aweme.tools.moment.data.MomentApi

class MomentPrepareViewModel : BaseJediViewModel<MomentPrepareState>() {

    val momentsServiceLazy: Lazy<IMomentsService> = lazy {
        (AVExternalServiceImpl.createIExternalServicebyMonsterPlugin(false) as IExternalService).momentsService()
    }

    override fun defaultState() = MomentPrepareState()

    /**
     * Holds the subscriptions that release clears. prepareMoment adds to it and creates it when
     * null, while TemplateInfoObserver.onSubscribe replaces it.
     */
    var disposables: CompositeDisposable? = null

    /**
     * Set only by release. Once it is true, prepareMoment, compressMedia, fetchTemplateInfo and
     * prepareTemplate return at once without starting work.
     */
    private var isCleared = false

    fun updateProgress(progress: Int) {
        setState {
            copy(prepareProgress = JediIntEvent(progress))
        }
    }

    /**
     * Asks the moments SDK for the moment's templates and takes the first as the one to make; a
     * moment without templates (or a failed query) fails the preparation.
     */
    fun prepareMoment(momentId: String) {
        if (isCleared) return
        val disposable = MomentManager.getInstance().queryMomentTemplates(momentId)
            .map { EpTemplate(it.templates.first().templateId) }
            .subscribe(EpTemplateConsumer(this), TemplateErrorConsumer(this, momentId), CompleteAction)
        // Creates the composite on first use so that release can dispose this query.
        disposables = (disposables ?: CompositeDisposable()).apply { add(disposable) }
    }

    /** The challenge a moment joins is the one its hashtag names (there is no server to ask). */
    fun prepareChallengeInfo(hashtag: String) {
        ChallengeInfoConsumer(this).accept(Challenge2().apply { challengeName = hashtag })
    }

    @Suppress("MagicNumber")
    fun compressMedia(context: Context, mediaItems: MutableList<MediaItem>) {
        if (isCleared) return
        // Any failure reading or casting the setting is swallowed, leaving EncodeConfig.settings
        // as it was.
        try {
            val compressSettings = SettingsManager.getInstance().getValue(CutsameCompressConfig::class.java, "cutsame_veconfig", CompressConfig::class.java)
            EncodeConfig.settings = compressSettings as CompressConfig
        } catch (ignored: Throwable) {
        }

        val isPhotos =
            mediaItems.map { it.selected }
        CompressInit.init(context)
        Compressor.compress(
            context,
            isPhotos,
            mediaItems.map { MediaProcessor.convert(it) },
            object : Compressor.Callback {
                // Multiplying before dividing keeps integer precision: progress 50 gives 70 + 1000
                // / 100 = 80, and progress 7 gives 70 + 140 / 100 = 71.
                override fun onProgress(progress: Int) {
                    // Compression fills the 70..90 part of the overall progress.
                    updateProgress(70 + progress * 20 / 100)
                }

                // A compression failure leaves mediaItems untouched and only sets a fixed error
                // message.
                override fun onFailure(failure: CompressFailure) {
                    showError("compress fail")
                }

                override fun onSuccess(mediaList: List<CompressedMedia>) {
                    // Results are paired with mediaItems by position. Only entries flagged
                    // isCompressed take the new output path, and the rest keep their source path.
                    // The caller's list is changed in place.
                    mediaList.withIndex().forEach { (index, compressedMedia) ->
                        if (compressedMedia.isCompressed) {
                            mediaItems[index] = mediaItems[index].copy(path = compressedMedia.outputPath)
                        }
                    }
                    // Signals completion with a fresh ClearAudioEffectAction event, then sets
                    // progress to 90.
                    setState { copy(compressDone = ClearAudioEffectAction()) }
                    updateProgress(90)
                }
            })
    }

    fun setCutSource(cutSource: CutSource) = setState(SetCutSourceState(cutSource))

    /**
     * Asks the template detail API for the cut-same template [templateId]; its item (or the
     * failure) goes to TemplateInfoObserver, which moves the progress to 30.
     */
    fun fetchTemplateInfo(context: Context, templateId: String) {
        if (isCleared) return
        val api = (RetrofitFactory.createIRetrofitFactorybyMonsterPlugin(false) as IRetrofitFactory)
            .createBuilder(API_HOST).build().create(MomentApi::class.java)
        // The id is sent as a one-entry JSON list, and a non-numeric templateId becomes -1. A
        // missing template or cutsameInfo becomes a placeholder MvItem with errorType 1, so the
        // observer gets an item rather than an error.
        api.getTemplateInfos(Gson().toJson(listOf(MergedTemplateInfo(templateId.toLongOrNull() ?: -1L, 1))),
            null, null, null, null, 1, null)
            .map { response ->
                response.templates.firstOrNull()?.cutsameInfo?.toMvItem() ?: MvItem(-1, -1, Video(), errorType = 1)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(TemplateInfoObserver(this, templateId))
    }

    /**
     * Downloads and opens the template of [cutSource]: its progress fills 30..70, its media and
     * texts land in templateContent (ImportSuccessHandler); a failure shows DownloadErrorHandler's.
     */
    fun prepareTemplate(context: Context, cutSource: CutSource, md5: String) {
        if (isCleared) return
        // All three callbacks are assigned before load is called. A null error text reaches
        // DownloadErrorHandler as an empty string.
        MomentCutLoader(context).apply {
            onSuccess = ImportSuccessHandler(this@MomentPrepareViewModel, cutSource)
            onError = { DownloadErrorHandler(this@MomentPrepareViewModel, cutSource).invoke(it ?: "") }
            onProgress = ProgressUpdateFunction(this@MomentPrepareViewModel)
        }.load(cutSource, md5)
    }

    fun showError(msg: String) {
        setState { copy(prepareFail = msg) }
    }

    /**
     * Disposes tracked subscriptions, cancels any running compression, and makes later calls that
     * check isCleared return at once.
     */
    fun release() {
        isCleared = true
        disposables?.clear()
        Compressor.cancel()
    }

    companion object {
        private const val API_HOST = "https://api.example/"
    }
}
