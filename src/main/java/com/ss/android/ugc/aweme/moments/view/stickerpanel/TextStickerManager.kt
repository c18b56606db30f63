/*
 * Loads a panel's text effects and fonts and queues their downloads on two task holders, one per
 * kind. The two fetch classes ask the manager's repository for a panel's items and, when download
 * is set, pass a chosen subset to addTextStickers or addFontStickers. Those methods attach a
 * self-removing callback to each item, queue the items and start the holder. The repository is
 * built once in init from an effect platform bound to the activity's lifecycle.
 */
package com.ss.android.ugc.aweme.moments.view.stickerpanel

import androidx.appcompat.app.AppCompatActivity
import com.ss.android.ugc.aweme.editSticker.downloader.api.listener.StickerCallback
import com.ss.android.ugc.aweme.editSticker.text.bean.EffectTextBean
import com.ss.android.ugc.aweme.editSticker.text.bean.FontStickerModel
import com.ss.android.ugc.aweme.editSticker.text.bean.TextEffectRepository
import com.ss.android.ugc.aweme.editSticker.text.effect.CoroutineTaskHolder
import com.ss.android.ugc.aweme.effectplatform.EffectPlatformFactory2
import com.ss.android.ugc.aweme.utils.ScopeUtils
import kotlinx.coroutines.CoroutineScope

class TextStickerManager(appCompatActivity: AppCompatActivity) {
    @JvmField
    val activity: AppCompatActivity = appCompatActivity
    @JvmField
    val fontStickers = mutableListOf<FontStickerModel>()
    @JvmField
    val textStickers = mutableListOf<EffectTextBean>()
    // Each text effect task loads the fonts it needs from the current font list.
    val textPresenter: CoroutineTaskHolder<EffectTextBean> by lazy {
        CoroutineTaskHolder<EffectTextBean> { bean -> bean.awaitFetchEffects(activity, fontStickers) }
    }
    @JvmField
    val stickerRepository: TextEffectRepository
    val coroutineScope: CoroutineScope by lazy { ScopeUtils.getLifecycleScope() }
    /**
     * Unlike textPresenter, this holder is built without a per-task block.
     */
    val fontPresenter: CoroutineTaskHolder<FontStickerModel> by lazy { CoroutineTaskHolder<FontStickerModel>() }

    // Removes itself from the text presenter once a bean's task has ended.
    private val textCallback: StickerCallback<EffectTextBean, Void> by lazy {
        object : StickerCallback<EffectTextBean, Void> {
            override fun onSuccess(param: EffectTextBean) {
            }

            override fun onError(param: EffectTextBean, code: Int?, message: String?, exception: Exception?) {
                // onSuccess does nothing, so a callback is dropped only when onError or onFinish
                // is reported for that bean.
                textPresenter.removeCallback(param, this)
            }

            override fun onFinish(param: EffectTextBean, result: Void?) {
                textPresenter.removeCallback(param, this)
            }
        }
    }

    // Removes itself from the font presenter once a bean's task has ended.
    private val fontCallback: StickerCallback<FontStickerModel, Void> by lazy {
        object : StickerCallback<FontStickerModel, Void> {
            override fun onSuccess(param: FontStickerModel) {
            }

            override fun onError(param: FontStickerModel, code: Int?, message: String?, exception: Exception?) {
                fontPresenter.removeCallback(param, this)
            }

            override fun onFinish(param: FontStickerModel, result: Void?) {
                fontPresenter.removeCallback(param, this)
            }
        }
    }

    /**
     * The activity is already set here, because its initializer comes before this block in
     * declaration order; stickerRepository has no initializer and gets its only value here.
     */
    init {
        val effectPlatform = EffectPlatformFactory2.create(activity)
        effectPlatform.bindLifecycle(activity)
        stickerRepository = TextEffectRepository(effectPlatform)
    }

    fun addTextStickers(effectList: List<EffectTextBean>) {
        for (addSticker in effectList) {
            // Callbacks are attached before the tasks are added and started, so they are in place
            // before start runs any task.
            textPresenter.addCallback(addSticker, textCallback)
        }
        textPresenter.addTasks(effectList)
        textPresenter.start()
    }

    fun addFontStickers(effectList: List<FontStickerModel>) {
        for (sticker in effectList) {
            fontPresenter.addCallback(sticker, fontCallback)
        }
        fontPresenter.addTasks(effectList)
        fontPresenter.start()
    }

    /**
     * Loads the text effects of a panel. Effects that need a download are queued
     * (when [download] is set); the others load their fonts right away.
     */
    class FetchFontStickersCoroutine(
        private val manager: TextStickerManager,
        private val panel: String,
        private val fontBeanList: List<FontStickerModel>,
        private val download: Boolean
    ) {
        suspend fun fetch(): List<EffectTextBean> {
            val list = ArrayList<EffectTextBean>()
            try {
                val effectList = manager.stickerRepository.fetchAllCategoryEffects(panel)
                val readyEffects = ArrayList<EffectTextBean>()
                for (item in effectList) {
                    // Beans that report ready are collected for the text presenter. Every other
                    // bean is fetched inline, in list order, before the loop moves on.
                    if (item.isReady()) {
                        readyEffects.add(item)
                    } else {
                        // This call uses the font list passed to this class, not the manager's
                        // fontStickers.
                        item.awaitFetchEffects(manager.activity, fontBeanList)
                    }
                }
                // When download is false, nothing is queued, but every fetched effect is still
                // returned.
                if (download) {
                    manager.addTextStickers(readyEffects)
                }
                // The list is filled only after every step succeeds. An exception after
                // addTextStickers has run still returns an empty list, even though the ready beans
                // were already queued. For example, with 3 effects of which 2 are ready and
                // download set, 2 are queued and 3 are returned.
                list.addAll(effectList)
            } catch (e: Exception) {
                // a failed load yields an empty list
            }
            return list
        }
    }

    /**
     * Loads the fonts of a panel and, when [download] is set, queues those that
     * are not ready yet. Returns null on failure.
     */
    class FetchPanelCoroutine(
        private val manager: TextStickerManager,
        private val panel: String,
        private val download: Boolean
    ) {
        suspend fun fetch(): List<FontStickerModel>? {
            return try {
                val remoteFontList = manager.stickerRepository.fetchEffectList(panel)
                val arrayList = ArrayList<FontStickerModel>()
                for (item in remoteFontList) {
                    // Only fonts that are not ready are queued; the whole list is returned. For
                    // example, with 5 fonts of which 2 are ready, 3 are queued and 5 are returned.
                    if (!item.isFontReady()) {
                        arrayList.add(item)
                    }
                }
                if (download) {
                    manager.addFontStickers(arrayList)
                }
                remoteFontList
            } catch (e: Exception) {
                // A null result marks a failure, while a panel with no fonts returns an empty
                // list.
                null
            }
        }
    }
}
