/*
 * Implements CutSameMvService for one recording session, tying the given ShortVideoContext to
 * network, effect download, location, routing and analytics helpers. Opening an MV item stores it
 * in currentItem and branches on mvType: type 0 may first show a server-execute confirmation, then
 * downloads the effect and navigates on success, while type 1 hands off to CutSameManager2. The
 * router from getRouter later passes activity results to CutSameManager2 along with currentItem,
 * so those results carry an item only after openMvSheet has run. The EffectPlatform and the
 * location are created lazily and kept for the controller's lifetime. Every method of the class
 * first asks the Robust PatchProxy whether a hot patch replaces it, and returns early if so.
 */
package com.ss.android.ugc.aweme.tools.mvtemplate

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import com.bytedance.ies.ugc.aweme.network.IRetrofit
import com.bytedance.ies.ugc.aweme.network.IRetrofitFactory
import com.bytedance.ies.ugc.aweme.network.RetrofitFactory
import com.bytedance.router.SmartRouter
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.common.util.UrlBuilder
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.effectplatform.EffectPlatform
import com.ss.android.ugc.aweme.effectplatform.EffectPlatformFactory2
import com.ss.android.ugc.aweme.port.`in`.AppServices
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.app.event.EventMapBuilder
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.shortvideo.ui.VideoRecordNewActivity
import com.ss.android.ugc.aweme.shortvideo.util2.LogUtils
import com.ss.android.ugc.aweme.tools.cutsamemv.CutSameMvService
import com.ss.android.ugc.aweme.tools.cutsamemv.MvRouter
import com.ss.android.ugc.aweme.tools.cutsamemv.data.MvLocation
import com.ss.android.ugc.aweme.tools.cutsamemv.model.MvItem
import com.ss.android.ugc.aweme.tools.mvtemplate.bitmap.MvResourceReporter
import com.ss.android.ugc.aweme.tools.mvtemplate.bitmap.MvTemplateCleaner
import com.ss.android.ugc.aweme.tools.mvtemplate.cutsame.CutSameManager2
import com.ss.android.ugc.effectmanager.common.task.EffectTaskError
import com.ss.android.ugc.effectmanager.effect.listener.EffectDownloadListener
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.gamora.recorder.exit.RecordExitHandler
import com.ss.android.ugc.tools.view.widget.TipToast

/**
 * shortVideoContext supplies shoot_way and creation_id to every reported event and is passed to
 * each navigation and cut-same call.
 */
class CutSameMvController(@JvmField val shortVideoContext: ShortVideoContext) : CutSameMvService {

    companion object {

        // Robust hot-patch redirect
        @JvmField
        var quickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Built on the first getEffectPlatform call and reused afterwards; once set, the Activity
     * passed to later calls is not used.
     */
    private var effectPlatform: EffectPlatform? = null
    private var resourceDownloader = MvTemplateNavigator()
    @JvmField
    var currentItem: MvItem? = null
    /**
     * Stays null until getMvData is called with a non-null context.
     */
    private var locationInfo: MvLocation? = null

    /**
     * Builds a new Retrofit client on every call; unlike the effect platform, nothing is cached.
     */
    override fun getRetrofit(): IRetrofit {
        // When a Robust patch covers this method, isSupported is true and the patch's result is
        // returned in place of the body; the same check opens every method below.
        val result = PatchProxy.proxy(arrayOf<Any?>(), this, quickRedirect, false, 195820)
        if (result.isSupported) {
            return result.result as IRetrofit
        }
        val iRetrofitFactory =
            RetrofitFactory.createIRetrofitFactorybyMonsterPlugin(false) as IRetrofitFactory
        val baseUrl = "https://api.example"
        return iRetrofitFactory.createBuilder(baseUrl).build()
    }

    /**
     * The platform is created from the activity's Application rather than the activity itself, so
     * it does not hold the Activity that first asked for it.
     */
    override fun getEffectPlatform(activity: Activity): EffectPlatform {
        val result = PatchProxy.proxy(arrayOf<Any?>(activity), this, quickRedirect, false, 195811)
        if (result.isSupported) {
            return result.result as EffectPlatform
        }
        if (effectPlatform == null) {
            val application = activity.application
            this.effectPlatform =
                EffectPlatformFactory2.createEffectPlatform(application) {
                    val builderResult = PatchProxy.proxy(
                        arrayOf<Any?>(this),
                        this@CutSameMvController,
                        quickRedirect,
                        false,
                        195810
                    )
                    if (builderResult.isSupported) {
                        return@createEffectPlatform
                    }
                    setCacheDir(MvTemplateCleaner.cacheDir)
                }
        }
        // The !! holds because the branch above assigns the field whenever it was null.
        return effectPlatform!!
    }

    /**
     * Returns the cached location, filling it on the first call that has a non-null context.
     * Longitude and latitude are null when the service returns no info, but the city code is still
     * read. Example: a first call with a null context returns MvLocation(null, null, null) without
     * caching it, so a later call with a context still queries the service.
     */
    override fun getMvData(context: Context?): MvLocation {
        val result = PatchProxy.proxy(arrayOf<Any?>(context), this, quickRedirect, false, 195818)
        if (result.isSupported) {
            return result.result as MvLocation
        }
        if (locationInfo == null && context != null) {
            var info =
                AppServices.get().locationService.getLocationInfo(context)

            this.locationInfo = MvLocation(
                info?.longitude,
                info?.latitude,
                AppServices.get().locationService.cityCode
            )
        }
        return locationInfo ?: MvLocation(null, null, null)
    }

    /**
     * currentItem is set before branching, so it is updated even when the type-0 branch returns
     * early for a missing mvDataItem. An mvType other than 0 or 1 only updates currentItem.
     */
    override fun openMvSheet(
        activity: Activity,
        mvItem: MvItem,
        allowGoSelectMedia: (Boolean) -> Unit
    ) {
        val result = PatchProxy.proxy(
            arrayOf<Any?>(activity, mvItem, allowGoSelectMedia),
            this,
            quickRedirect,
            false,
            195813
        )
        if (result.isSupported) {
            return
        }
        this.currentItem = mvItem
        if (mvItem.mvType == 0) {
            val mvDataItem = mvItem.mvDataItem ?: return
            val effectSelection = EffectSelection().apply {
                effect = mvDataItem.effect
                urlPrefixList = mvDataItem.urlPrefixList
            }
            // True means no confirmation is needed and the download starts now; otherwise the
            // dialog's listener starts it.
            val confirmed = showSwitchConfirmDialog(activity, effectSelection, allowGoSelectMedia)
            if (confirmed) {
                downloadMvResource(activity, effectSelection, allowGoSelectMedia)
            }
        } else if (mvItem.mvType == 1) {
            // The publish handler captures currentItem, which equals mvItem at this point; an
            // empty Bundle is passed.
            CutSameManager2.startCutSame(
                activity,
                mvItem,
                shortVideoContext,
                Bundle(),
                MvPublishResultHandler(currentItem, shortVideoContext)
            )
        }
    }

    /**
     * Returns whether the caller may download at once. When the selection needs server execution,
     * the dialog is shown and false is returned, and the download then starts only if the listener
     * passed to the dialog fires; the last dialog argument is null.
     */
    private fun showSwitchConfirmDialog(
        activity: Activity,
        sel: EffectSelection,
        allowGoSelectMedia: (Boolean) -> Unit
    ): Boolean {
        val result = PatchProxy.proxy(
            arrayOf<Any?>(sel, activity, allowGoSelectMedia),
            this,
            quickRedirect,
            false,
            195812
        )
        if (result.isSupported) {
            return result.result as Boolean
        }
        val needsConfirm = MvTemplateCleaner.needsServerExecute(sel)
        if (needsConfirm) {
            MvTemplateCleaner.showServerExecuteDialog(activity, sel, DialogInterface.OnClickListener { di, i ->
                val clickResult = PatchProxy.proxy(arrayOf<Any?>(di, i), this, quickRedirect, false, 195806)
                if (clickResult.isSupported) {
                    return@OnClickListener
                }
                downloadMvResource(activity, sel, allowGoSelectMedia)
            }, null)
        }
        return !needsConfirm
    }

    /**
     * Downloads sel.effect through resourceDownloader using the shared EffectPlatform. On success
     * it navigates with the same selection and context, then reports success; on failure it shows
     * a toast, calls allowGoSelectMedia(true) and reports the error. Start and progress callbacks
     * do nothing.
     */
    fun downloadMvResource(
        activity: Activity,
        sel: EffectSelection,
        allowGoSelectMedia: (Boolean) -> Unit
    ) {
        val result = PatchProxy.proxy(
            arrayOf<Any?>(activity, sel, allowGoSelectMedia),
            this,
            quickRedirect,
            false,
            195816
        )
        if (result.isSupported) {
            return
        }
        val platform = this.getEffectPlatform(activity)
        resourceDownloader.download(
            platform,
            sel.effect,
            activity,
            object : EffectDownloadListener {
                override fun onStart(effect: Effect?) {
                }

                override fun onProgress(effect: Effect?, i: Int, j: Long) {
                }

                override fun onFail(effect: Effect?, effectTaskError: EffectTaskError) {
                    val failResult = PatchProxy.proxy(
                        arrayOf<Any?>(effect, effectTaskError),
                        this,
                        quickRedirect,
                        false,
                        195808
                    )
                    if (failResult.isSupported) {
                        return
                    }
                    TipToast.makeText(
                        activity,
                        activity.resources.getString(R.string.mv_download_failed)
                    ).show()
                    // Only the failure path calls this callback; success never does.
                    allowGoSelectMedia(true)
                    MvResourceReporter.report(sel, effectTaskError, false)
                    // Logs the name of the effect the listener received, or the selection's name
                    // when that is null.
                    if (effect != null) {
                        LogUtils.logDebug("MVRes: Download Failed:${effect.name}")
                    } else {
                        LogUtils.logDebug("MVRes: Download Failed:${sel.name}")
                    }
                }

                override fun onSuccess(effect: Any?) {
                    val successResult = PatchProxy.proxy(arrayOf<Any?>(effect), this, quickRedirect, false, 195807)
                    if (successResult.isSupported) {
                        return
                    }
                    MvTemplateNavigator.navigator.navigate(activity, sel, shortVideoContext)
                    // A null error together with true marks this report as a success.
                    MvResourceReporter.report(sel, null as EffectTaskError?, true)
                    // effect is typed Any?, so the safe cast logs null when it is not an Effect.
                    LogUtils.logDebug("MVRes: Download Success:${(effect as? Effect)?.unzipPath}")
                }
            })
    }

    /**
     * Opens the user's profile route through SmartRouter, built from the uid with sec_user_id and
     * enter_from=prop_page as parameters; nothing is stored.
     */
    override fun saveUser(context: Context, user: User) {
        val result = PatchProxy.proxy(arrayOf<Any?>(context, user), this, quickRedirect, false, 195814)
        if (result.isSupported) {
            return
        }
        val urlBuilder = UrlBuilder("aweme://user/profile/${user.getUid()}")
        urlBuilder.addParam("sec_user_id", user.getSecUid())
        urlBuilder.addParam("enter_from", "prop_page")
        SmartRouter.buildRoute(context, urlBuilder.build()).open()
    }

    /**
     * Copies the caller's params into an event map, then adds shoot_way and creation_id from
     * shortVideoContext after them, and logs the map under eventName.
     */
    override fun reportEvent(eventName: String, params: Map<String, String>, needCommon: Boolean) {
        val result = PatchProxy.proxy(
            arrayOf<Any?>(eventName, params, 1.toByte()),
            this,
            quickRedirect,
            false,
            195815
        )
        if (result.isSupported) {
            return
        }
        val builder = EventMapBuilder.create()
        for (entry in params.entries) {
            builder.addParam(entry.key, entry.value)
        }
        builder.addParam("shoot_way", shortVideoContext.shootWay)
        builder.addParam("creation_id", shortVideoContext.creationId)
        AppServices.get().analyticsLogger.logEventMap(eventName, builder.params)
    }

    /**
     * Returns a new stateless MvRouter on each call; it reads currentItem when a result arrives,
     * not when the router is created.
     */
    override fun getRouter(): MvRouter {
        val result = PatchProxy.proxy(arrayOf<Any?>(), this, quickRedirect, false, 195819)
        if (result.isSupported) {
            return result.result as MvRouter
        }
        return object : MvRouter {
            override fun onActivityResult(activity: Activity, requestCode: Int, resultCode: Int, data: Intent?) {
                val resultRouter = PatchProxy.proxy(
                    arrayOf<Any?>(activity, requestCode, resultCode, data),
                    this,
                    quickRedirect,
                    false,
                    195809
                )
                if (resultRouter.isSupported) {
                    return
                }
                // All three handlers are called in this order for every result, with no check of
                // requestCode here.
                CutSameManager2.onCutSameResult(
                    activity,
                    requestCode,
                    resultCode,
                    data,
                    currentItem,
                    shortVideoContext
                )
                CutSameManager2.onRestoreCutSameResult(
                    activity,
                    requestCode,
                    resultCode,
                    data,
                    currentItem,
                    shortVideoContext
                )
                CutSameManager2.onCompressResult(activity, requestCode, resultCode, data)
            }
        }
    }

    /**
     * The only effect is to call exit on the activity's RecordExitHandler, when its component API
     * provides one.
     */
    override fun openPreview(activity: Activity) {
        val result = PatchProxy.proxy(arrayOf<Any?>(activity), this, quickRedirect, false, 195817)
        if (result.isSupported) {
            return
        }
        // Only this activity type provides the object container. Any other activity is a
        // no-op.
        if (activity !is VideoRecordNewActivity) {
            return
        }
        var exitHandler = activity.componentApi.getOrNull(RecordExitHandler::class.java)
        exitHandler?.exit()
    }

    /**
     * Delegates to CutSameManager2.handleServerExecute; this method itself does not finish the
     * activity.
     */
    override fun closeActivity(activity: Activity) {
        val result = PatchProxy.proxy(arrayOf<Any?>(activity), this, quickRedirect, false, 195821)
        if (result.isSupported) {
            return
        }
        CutSameManager2.handleServerExecute(activity)
    }
}
