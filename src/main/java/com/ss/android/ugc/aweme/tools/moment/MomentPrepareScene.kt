/*
 * Shows a moment's cover and title while the view model prepares that moment, and reports the
 * preparation's progress or failure on screen. onViewCreated binds the views. onActivityCreated
 * then reads the activity intent, fills the views and subscribes to prepareProgress and
 * prepareFail before calling prepareMoment, so the first progress and failure events reach the
 * listeners. initData must run before initView and loadCover, because both read momentInfo and the
 * two preview sizes it sets. On failure the scene hides the progress UI, shows a toast and
 * schedules the activity to finish two seconds later.
 */
package com.ss.android.ugc.aweme.tools.moment

import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cn.everphoto.moment.model.MomentInfo
import com.bytedance.common.utility.UIUtils
import com.bytedance.ies.dmt.ui.widget.DmtTextView
import com.bytedance.jedi.arch.BaseJediView
import com.bytedance.jedi.arch.JediViewModelProviders
import com.bytedance.scene.Scene
import com.facebook.drawee.view.SimpleDraweeView
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.editSticker.text.bean.InnerEffectTextLayoutConfig
import com.ss.android.ugc.aweme.editSticker.text.effect.EffectTextLinearLayout
import com.ss.android.ugc.tools.ToolsConfig
import com.ss.android.ugc.aweme.shortvideo.util2.LogUtils
import com.ss.android.ugc.aweme.bt.dialog.ToastHelper
import com.ss.android.ugc.aweme.tools.moment.widget.RoundRectProgressView
import com.ss.android.ugc.aweme.utils.DelayUtils
import com.ss.android.ugc.tools.image.CropBox
import com.ss.android.ugc.tools.image.ImageLoader
import com.ss.android.ugc.tools.view.widget.AVTextView
import kotlin.LazyThreadSafetyMode
import org.json.JSONObject
import java.io.File

class MomentPrepareScene : Scene(), BaseJediView {

    /**
     * Resolved on first use, which happens in a progress callback after the scene has a context.
     */
    private val loadingText by lazy {
        requireSceneContext().getString(R.string.d0t)
    }

    private lateinit var progressView: RoundRectProgressView
    private lateinit var mMomentCoverSmall: SimpleDraweeView
    private lateinit var mMomentTitle: DmtTextView
    private lateinit var mMomentCover: SimpleDraweeView
    private lateinit var loadingTv: AVTextView
    private lateinit var momentEffectTextLL: EffectTextLinearLayout

    /**
     * The view model is scoped to the object returned by com.bytedance.scene.ktx.b.b(this), not
     * created per call, so subscriptions and prepare calls all reach the same instance.
     */
    private val viewModel: MomentPrepareViewModel by lazy(LazyThreadSafetyMode.NONE) {
        JediViewModelProviders.of(com.bytedance.scene.ktx.b.b(this)).get(MomentPrepareViewModel::class.java)
    }

    /**
     * Null when the intent carries no MomentInfo under "moment_info"; initView, prepareMoment and
     * loadCover then return without doing anything.
     */
    private var momentInfo: MomentInfo? = null

    /**
     * Selects the title style: when present the effect-text layout is shown, otherwise the plain
     * title view.
     */
    private var innerLayoutConfig: InnerEffectTextLayoutConfig? = null

    /**
     * Both sizes are set in initData and are read in loadCover as decode sizes in pixels.
     */
    private lateinit var smallPreviewItemSize: Pair<Float, Float>
    private lateinit var normalPreviewItemSize: Pair<Float, Float>

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup, bundle: Bundle?): View =
            inflater.inflate(R.layout.l4, container, false)

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        mMomentCoverSmall = requireViewById(R.id.iv_moments_cover_small)
        mMomentCover = requireViewById(R.id.iv_moments_cover)
        mMomentTitle = requireViewById(R.id.tv_moments_title)
        momentEffectTextLL = requireViewById(R.id.ll_effect_text)
        progressView = requireViewById(R.id.progress)
        loadingTv = requireViewById(R.id.tv_loading)
    }

    override fun onActivityCreated(bundle: Bundle?) {
        super.onActivityCreated(bundle)
        initData()
        initView()
        // Each progress value p updates the bar and the label; for p = 40 the label reads "40% "
        // followed by loadingText.
        viewModel.subscribeEvent(
            MomentPrepareState::prepareProgress
        ) {
            progressView.setProgress(it)
            loadingTv.text = "$it% $loadingText"
        }
        viewModel.selectNonNullSubscribe(
            MomentPrepareState::prepareFail
        ) {
            progressView.visibility = View.INVISIBLE
            loadingTv.visibility = View.INVISIBLE
            ToastHelper.showToast(requireSceneContext(), R.string.d0s)
            if (ToolsConfig.isDebug()) {
                ToastHelper.showTextToast(requireSceneContext(), it)
            }
            // 1000 * 2 gives a 2000 ms delay, which leaves time for the toast to show before the
            // activity closes.
            DelayUtils.runDelayed(1000 * 2.toLong()) {
                val act = activity
                if (act == null || !act!!.isFinishing()) {
                    activity?.finish()
                }
            }

        }
        prepareMoment()
    }

    private fun initData() {
        val intent = requireActivity().intent
        momentInfo = intent.getSerializableExtra("moment_info") as? MomentInfo
        innerLayoutConfig =
            intent.getParcelableExtra<Parcelable>("moment_text_layout_config") as? InnerEffectTextLayoutConfig
        // Half the screen in each dimension; a 1080×2340 screen gives (540f, 1170f).
        normalPreviewItemSize =
            Pair(
                UIUtils.getScreenWidth(requireSceneContext()) / 2f,
                UIUtils.getScreenHeight(requireSceneContext()) / 2f
            )
        // Falls back to the normal size when the "moment_item_size" extra is missing or is not a
        // Pair, and also when reading it throws.
        smallPreviewItemSize =
            runCatching { (intent.getSerializableExtra("moment_item_size") as? Pair<Float, Float>)
                ?: Pair(normalPreviewItemSize.first, normalPreviewItemSize.second) }
                .getOrDefault(
                    Pair(
                        normalPreviewItemSize.first,
                        normalPreviewItemSize.second
                    )
                )
    }

    private fun initView() {
        val momentInfo = momentInfo ?: return
        momentEffectTextLL.editable = false
        // The let block ends with forEachIndexed and so returns Unit, which is never null; the run
        // branch therefore runs only when innerLayoutConfig is null.
        innerLayoutConfig?.let {
            momentEffectTextLL.visibility = View.VISIBLE
            mMomentTitle.visibility = View.GONE
            momentEffectTextLL.setInnerLayoutConfig(zoom(it, 1.0f))
            // Each title line fills the edit slot with the same index. Lines beyond the slot count
            // are dropped, and slots beyond the line count keep their text.
            val titleItems = momentInfo.title.split("\n")
            momentEffectTextLL.editTextList.forEachIndexed { index, item ->
                if (index < titleItems.size) {
                    // Lines longer than 20 characters are cut, so a 25-character line keeps its
                    // first 20.
                    item.textView.text = if (titleItems[index].length > 20) {
                        titleItems[index].substring(0, 20)
                    } else {
                        titleItems[index]
                    }
                }
            }
        } ?: run {
            mMomentTitle.visibility = View.VISIBLE
            momentEffectTextLL.visibility = View.GONE
            mMomentTitle.text = momentInfo.title
        }

        loadCover()

    }

    /**
     * Returns a copy of info with its size and margins set to 0. Text size and top margin are
     * scaled by scale, horizontal padding by scale × 1.2 and vertical padding by scale × 2. At
     * scale 1.0 a paddingStart of 10 becomes 12 and a paddingTop of 10 becomes 20. Each value is
     * truncated by toInt.
     */
    private fun zoom(info: InnerEffectTextLayoutConfig, scale: Float): InnerEffectTextLayoutConfig {
        return info.copy(
                width = 0,
                height = 0,
                leftMargin = 0,
                topMargin = 0,
                textConfigs = info.textConfigs.map {
                    it.copy(
                        paddingStart = (it.paddingStart * scale * 1.2).toInt(),
                        paddingEnd = (it.paddingEnd * scale * 1.2).toInt(),
                        paddingBottom = (it.paddingBottom * scale * 2f).toInt(),
                        paddingTop = (it.paddingTop * scale * 2f).toInt(),
                        textSize = (it.textSize * scale).toInt(),
                        marginTop = (it.marginTop * scale).toInt(),
                        bgConfigs = it.bgConfigs.map { bg ->
                            bg.copy(
                                width = (bg.width * scale).toInt(),
                                height = (bg.height * scale).toInt()
                            )
                        }
                    )
                }
        )
    }

    // Starts preparing the moment and, if the moment carries a hashtag, loads its challenge info.
    private fun prepareMoment() {
        // The challenge lookup happens only after prepareMoment has been requested, and it is
        // skipped when extra is not valid JSON or the hashtag is empty.
        val momentInfo = momentInfo ?: return
        viewModel.prepareMoment(momentInfo.id)
        try {
            val hashtag = JSONObject(momentInfo.extra).optString("moment_hashtag", "")
            if (TextUtils.isEmpty(hashtag)) {
                return
            }
            viewModel.prepareChallengeInfo(hashtag)
        } catch (e: Throwable) {
        }

    }

    private fun loadCover() {
        val momentInfo = momentInfo ?: return
        // The cover is a local file path, so it is turned into a file URI for the image loader.
        val uri = Uri.fromFile(File(momentInfo.cover)).toString()
        // When reframe info exists, its bounding box becomes a CropBox applied to both images;
        // otherwise postprocessor is null and the images load uncropped.
        val postprocessor = momentInfo.getReframeInfo(0.5625f)?.let {
            LogUtils.logDebug("Moments, MomentPrepareScene ReframeInfo is Not NULL")
            CropBox(
                it.reframeBoundingBox.centerX,
                it.reframeBoundingBox.centerY,
                it.reframeBoundingBox.width,
                it.reframeBoundingBox.height
            )
        }
        // Both loads use the same URI and crop, differ only in decode size, and decode as RGB_565.
        ImageLoader.loadImage(
            mMomentCoverSmall,
            uri,
            smallPreviewItemSize.first.toInt(),
            smallPreviewItemSize.second.toInt(),
            postprocessor,
            Bitmap.Config.RGB_565
        )
        ImageLoader.loadImage(
            mMomentCover,
            uri,
            normalPreviewItemSize.first.toInt(),
            normalPreviewItemSize.second.toInt(),
            postprocessor,
            Bitmap.Config.RGB_565
        )
    }
}
