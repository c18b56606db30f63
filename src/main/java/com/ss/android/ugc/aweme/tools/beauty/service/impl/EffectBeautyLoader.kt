/*
 * Turns a downloaded Effect's JSON extra into a UlikeBeautyData entry. It also provides effectDir,
 * the folder under which EffectBeautyTask builds each effect's zip and unzip paths. addBeautyData
 * copies unzipPath as it stands, so paths must be assigned before it runs.
 */
package com.ss.android.ugc.aweme.tools.beauty.service.impl

import android.text.TextUtils
import androidx.lifecycle.LiveData
import com.google.gson.JsonSyntaxException
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.beauty.ComposerBeautyExtra
import com.ss.android.ugc.aweme.beauty.UlikeBeautyData
import com.ss.android.ugc.aweme.mvp.model.MvpResult
import com.ss.android.ugc.aweme.tools.beauty.manager.BeautyManager
import com.ss.android.ugc.aweme.tools.beauty.settings.GsonProvider
import com.ss.android.ugc.effectmanager.effect.model.CategoryPageModel
import com.ss.android.ugc.effectmanager.effect.model.Effect
import java.io.File

class EffectBeautyLoader {
    @JvmField
    var effectLiveData: LiveData<MvpResult<CategoryPageModel>>? = null

    companion object {
        @JvmField
        val effectDir: File = File(BeautyManager.context?.filesDir, "effect")

        @JvmField
        var quickRedirect: ChangeQuickRedirect? = null
    }

    fun addBeautyData(effect: Effect?, dataList: ArrayList<UlikeBeautyData>) {
        if (PatchProxy.proxy(arrayOf(effect, dataList), this, quickRedirect, false, 192750).isSupported) {
            return
        }
        // A null effect or a null extra ends the call here, as does an empty string below, so the
        // list is left untouched.
        val extra: String = effect?.extra ?: return
        if (TextUtils.isEmpty(extra)) {
            return
        }
        var ulikeExtra: ComposerBeautyExtra?
        try {
            ulikeExtra = GsonProvider.instance.getGson().fromJson<ComposerBeautyExtra?>(effect?.extra, ComposerBeautyExtra::class.java)
        } catch (e: JsonSyntaxException) {
            return
        }
        dataList.add(UlikeBeautyData(ulikeExtra, effect?.unzipPath, effect?.effectId))
    }
}
