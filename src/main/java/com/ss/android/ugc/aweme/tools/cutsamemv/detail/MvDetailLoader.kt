package com.ss.android.ugc.aweme.tools.cutsamemv.detail

import android.app.Activity
import com.bytedance.ies.ugc.aweme.network.IRetrofitFactory
import com.bytedance.ies.ugc.aweme.network.RetrofitFactory
import com.google.gson.Gson
import com.ss.android.ugc.aweme.tools.cutsamemv.CutSameMvManager
import com.ss.android.ugc.aweme.tools.cutsamemv.data.DetailResponse
import com.ss.android.ugc.aweme.tools.cutsamemv.data.MvApi
import com.ss.android.ugc.aweme.tools.cutsamemv.data.UlikeMergedTemplateInfo
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Asks the server for the details of some templates (the merged detail request); the answer or
 * the failure comes back on the main thread. Without a registered MV service the request goes
 * through a retrofit of the app's factory, as the service's own does.
 */
object MvDetailLoader {
    @JvmStatic
    fun fetchDetail(
        activity: Activity,
        templates: List<UlikeMergedTemplateInfo>,
        templateSource: Int,
        simplyResult: Boolean,
        onSuccess: (DetailResponse) -> Unit,
        onError: (Throwable) -> Unit
    ) {
        val service = CutSameMvManager.service
        val location = service?.getMvData(activity)
        val retrofit = service?.getRetrofit() ?: (RetrofitFactory.createIRetrofitFactorybyMonsterPlugin(false)
            as IRetrofitFactory).createBuilder("https://api.example").build()
        retrofit.create(MvApi::class.java)
            .getMergedMvDetail(Gson().toJson(templates), CutSameMvManager.version, location?.longitude,
                location?.latitude, location?.cityCode, templateSource, CutSameMvManager.appChannel ?: "", simplyResult)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ onSuccess(it) }, { onError(it) })
    }
}
