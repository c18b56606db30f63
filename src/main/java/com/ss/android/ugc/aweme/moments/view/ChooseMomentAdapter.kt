/*
 * Drives a RecyclerView of moment cards, each square or wide, with one footer row after them that
 * shows loading or no-more state. setMomentList stamps each wrapper's count with its view type (1
 * square, 2 wide), diffs the new list against the old one and copies it in; getItemViewType reads
 * that count back, and the position past the last card gets footer type 3. Binding loads a cropped
 * cover and either shows the plain title or a text effect chosen from dstPanelData by the
 * cover_style keys in the moment's extra JSON. A click sends the same chosen layout config to the
 * moment screen through IFoundationAVService, and onNoMoreData turns the footer from loading to
 * no-more.
 */
package com.ss.android.ugc.aweme.moments.view

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import cn.everphoto.moment.model.MomentInfo
import com.bytedance.common.utility.UIUtils
import com.bytedance.ies.dmt.ui.dialog.DmtDialog.AlertDialogBuilder
import com.bytedance.ies.dmt.ui.toast.ToastUtils
import com.bytedance.ies.dmt.ui.widget.DmtTextView
import com.facebook.drawee.drawable.ScalingUtils
import com.facebook.drawee.generic.GenericDraweeHierarchy
import com.facebook.drawee.view.SimpleDraweeView
import com.ss.android.ugc.aweme.ThrottledClickListener
import com.ss.android.ugc.aweme.algorithm.utils.MvAlgorithmUtils
import com.ss.android.ugc.aweme.common.EventLogger
import com.ss.android.ugc.aweme.editSticker.text.bean.EffectTextBean
import com.ss.android.ugc.aweme.editSticker.text.bean.InnerEffectTextLayoutConfig
import com.ss.android.ugc.aweme.editSticker.text.effect.EffectTextLinearLayout
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.moments.model.MomentWrapper
import com.ss.android.ugc.aweme.services.IFoundationAVService
import com.ss.android.ugc.aweme.app.event.EventMapBuilder
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.shortvideo.net.NetUtils
import com.ss.android.ugc.tools.image.CropBox
import com.ss.android.ugc.tools.image.ImageLoader
import com.ss.android.ugc.tools.utils.LogUtils
import org.json.JSONObject
import java.io.File
import java.util.ArrayList

class ChooseMomentAdapter(val context: Context, val dstPanelData: List<EffectTextBean>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var shortVideoContext: ShortVideoContext? = null

    private val momentList = ArrayList<MomentWrapper>()

    /**
     * Makes sure hasDstPanelDataOnFirstSet is captured only on the first setMomentList call.
     */
    private var firstListSet = false

    var hasMore: Boolean = true

    /**
     * Snapshot taken on the first list set; while false, both binding and clicking skip
     * dstPanelData entirely.
     */
    var hasDstPanelDataOnFirstSet = false

    /**
     * Width of a square card is (screen width minus three 8dp gaps) halved twice; e.g. 1080px at
     * density 3 gives (1080 - 72) / 2 / 2 = 252, so 252 x 252.
     */
    private var squareItemSize: Pair<Float, Float>
    private var wideItemSize: Pair<Float, Float>

    init {
        val outMetrics = context.resources.displayMetrics.widthPixels
        squareItemSize = outMetrics.toFloat().minus(UIUtils.dip2Px(context, 8f) * 3).div(2).div(2).let {
            it to it
        }
        // Wide card width is (screen width minus two 8dp gaps) / 2 and height is that width /
        // 1.78; e.g. 1080 - 48 = 1032 gives 516 x about 290, the 1.78 ratio MomentVH.bind checks
        // for.
        wideItemSize = (outMetrics - UIUtils.dip2Px(context, 8f) * 2).let {
            it.div(2) to it.div(1.78f).div(2)
        }
    }

    fun setMomentList(list: ArrayList<MomentWrapper>) {
        if (!firstListSet) {
            hasDstPanelDataOnFirstSet = dstPanelData.isNotEmpty()
            LogUtils.log("Moments, setMomentList dstPanelDataIsNotEmptyWhenFirstSetList = $hasDstPanelDataOnFirstSet")
            firstListSet = true
        }
        // With fewer than three items every card is wide (type 2); otherwise only the first is
        // wide and the rest square, e.g. five items give types 2,1,1,1,1 and two items give 2,2.
        val fewItems = list.size < 3
        list.forEachIndexed { index, momentWrapper ->
            momentWrapper.count = if (!fewItems && index != 0) 1 else 2
        }
        // The diff needs the old contents still in momentList, so the list is cleared and refilled
        // only after the updates are dispatched.
        DiffUtil.calculateDiff(MomentDiff(momentList, list), true).run {
            dispatchUpdatesTo(this@ChooseMomentAdapter)
            momentList.clear()
            momentList.addAll(list)
        }
    }

    /**
     * Reads cover_style from the moment's extra JSON; a parse failure or a missing key both yield
     * an empty string, so the effect-id match against it just fails.
     */
    fun getCoverStyle(moment: MomentInfo): String {
        return try {
            JSONObject(moment.extra).run {
                optString("cover_style", "")
            }
        } catch (t: Throwable) {
            ""
        }
    }

    /**
     * Same as getCoverStyle but for the cover_style_android key, which the card selection prefers
     * when it matches.
     */
    fun getCoverStyleAndroid(moment: MomentInfo): String {
        return try {
            JSONObject(moment.extra).run {
                optString("cover_style_android", "")
            }
        } catch (t: Throwable) {
            ""
        }
    }

    /**
     * Only the footer row is refreshed; with an empty list there is no footer, and the false
     * hasMore takes effect once a footer is later bound.
     */
    fun onNoMoreData() {
        hasMore = false
        if (itemCount > 0 && getItemViewType(itemCount - 1) == 3) {
            notifyItemChanged(itemCount - 1)
        }
    }

    /**
     * An empty list yields zero rows, so no footer is shown until the first card arrives; n cards
     * yield n + 1 rows.
     */
    override fun getItemCount(): Int {
        // one extra position for the footer once there is data
        return if (momentList.size > 0) momentList.size + 1 else momentList.size
    }

    /**
     * Cards report the count stamped in setMomentList; the one position past them is the footer.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position < momentList.size) {
            momentList[position].count
        } else {
            3
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is MomentVH) {
            // A wrapper without a moment is not bound, so the holder keeps whatever it last
            // showed.
            val moment = momentList[position].moment ?: return
            val itemSize = if (getItemViewType(position) == 1) squareItemSize else wideItemSize
            holder.bind(moment, itemSize)
            holder.newBadge.visibility = if (momentList[position].selected) View.VISIBLE else View.GONE
            if (MvAlgorithmUtils.ToolbarIconState.isEnabled()) {
                holder.coverClickView.setOnLongClickListener(
                    MomentLongClickListener(
                        moment = moment,
                        adapter = this,
                        position = position,
                        holder = holder,
                        wrapper = momentList[position]
                    )
                )
            }
            holder.coverClickView.setOnClickListener(
                MomentClickListener(
                    moment = moment,
                    itemSize = itemSize,
                    adapter = this,
                    position = position,
                    holder = holder,
                    wrapper = momentList[position]
                )
            )
            // Holders are recycled, so both the title and the effect layout are hidden first and
            // exactly one is turned back on below.
            holder.titleView.visibility = View.GONE
            holder.effectTextLayout.editable = false
            holder.effectTextLayout.visibility = View.GONE
            // Keeps panel entries with a layoutConfig whose effect id equals either cover key,
            // then prefers one matching the Android key; e.g. keys a and b with panel effects a
            // and b give b, and with only a present give a.
            val dstData: EffectTextBean? = dstPanelData.takeIf {
                it.isNotEmpty() && hasDstPanelDataOnFirstSet
            }?.filter {
                // 卡片的动效id与元素的动效id相同时在卡片中展示
                (TextUtils.equals(it.effect.effectId, getCoverStyle(moment)) || TextUtils.equals(it.effect.effectId, getCoverStyleAndroid(moment))) && it.layoutConfig != null

            }?.run {
                //如果android色板可以使用，优先使用
                val androidData = filter { TextUtils.equals(it.effect.effectId, getCoverStyleAndroid(moment)) }.takeIf { it.isNotEmpty() }?.get(0)
                // No matching entry leaves dstData null, which falls through to the plain title.
                firstOrNull().let { iOSData ->
                    androidData ?: iOSData
                }
            }
            if (dstData != null) {
                holder.effectTextLayout.visibility = View.VISIBLE
                // Wide cards draw the effect text 4/3 larger than square ones.
                holder.effectTextLayout.scaleX = if (momentList[position].count == 2) 4 / 3f else 1f
                holder.effectTextLayout.scaleY = if (momentList[position].count == 2) 4 / 3f else 1f
                // The panel config is shrunk to 55% by scaleLayoutConfig before use on the card.
                holder.effectTextLayout.setInnerLayoutConfig(dstData.layoutConfig?.scaleLayoutConfig(0.55f))
                // Title lines fill the edit texts in order, each cut to 20 characters; extra lines
                // are dropped and extra edit texts keep their old text, e.g. "Summer trip\nBeach"
                // fills the first two fields.
                val titleText = moment.title.split("\n")
                holder.effectTextLayout.editTextList.forEachIndexed { index, textItem ->
                    if (index < titleText.size) {
                        textItem.editText.setText(if (titleText[index].length > 20) {
                            titleText[index].substring(0, 20)
                        } else {
                            titleText[index]
                        })
                    }
                }
            } else {
                holder.titleView.visibility = View.VISIBLE
                holder.titleView.text = moment.title

            }
            // The checked flag lives on the wrapper, so moment_show is logged once per wrapper
            // object no matter how often it is rebound.
            if (!momentList[position].checked) {
                momentList[position].checked = true
                EventMapBuilder.newBuilder().also {
                    it.appendParam("enter_from", "video_shoot_page")
                    it.appendParam("shoot_way", shortVideoContext?.shootWay ?: "")
                    it.appendParam("creation_id", shortVideoContext?.creationId ?: "")
                    it.appendParam("content_type", "moment")
                    it.appendParam("content_source", "upload")
                    it.appendParam("moment_id", moment.effectId)
                }.run {
                    EventLogger.logEvent("moment_show", this.params)

                }
            }


        } else if (holder is FooterVH) {
            // Exactly one of loading and no-more is visible, chosen by hasMore.
            holder.loadingView.visibility = if (hasMore) View.VISIBLE else View.GONE
            holder.noMoreView.visibility = if (hasMore) View.GONE else View.VISIBLE
        }
    }

    /**
     * Type 1 inflates the square layout, type 2 the wide one, and every other type the footer.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 1 || viewType == 2) {
            MomentVH(LayoutInflater.from(context).inflate(if (viewType == 1) R.layout.moment_square_item else R.layout.moment_wide_item, parent, false))
        } else {
            FooterVH(LayoutInflater.from(context).inflate(R.layout.item_moments_footer, parent, false))
        }
    }

    class MomentVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val cover: SimpleDraweeView = itemView.findViewById(R.id.iv_moments_cover)
        val newBadge: View = itemView.findViewById(R.id.iv_moments_new)
        val coverClickView: View = itemView.findViewById(R.id.iv_moments_cover_click)
        val titleView: DmtTextView = itemView.findViewById(R.id.tv_moments_title)
        val effectTextLayout: EffectTextLinearLayout = itemView.findViewById(R.id.ll_effect_text)
        fun bind(moment: MomentInfo, itemSize: Pair<Float, Float>) {
            // Equal sides mean a square card, ratio 1; otherwise the wide 1.78 ratio is used to
            // look up reframe info.
            val ratio = if (itemSize.first == itemSize.second) 1f else 1.78f
            val hierarchy = cover.hierarchy as GenericDraweeHierarchy
            hierarchy.actualImageScaleType = ScalingUtils.ScaleType.CENTER_CROP
            val uri = Uri.fromFile(File(moment.cover))
            // Reframe info for the ratio becomes a crop box around its bounding box; without it
            // the image is only center-cropped.
            val postprocessor = moment.getReframeInfo(ratio)?.run {
                CropBox(
                    reframeBoundingBox.centerX,
                    reframeBoundingBox.centerY,
                    reframeBoundingBox.width,
                    reframeBoundingBox.height
                )
            }
            // The cover file is decoded at the card's pixel size in RGB_565.
            ImageLoader.loadImage(cover, uri.toString(), itemSize.first.toInt(), itemSize.second.toInt(), postprocessor, Bitmap.Config.RGB_565)
        }
    }

    class MomentLongClickListener(
        private val moment: MomentInfo,
        private val adapter: ChooseMomentAdapter,
        private val position: Int,
        private val holder: RecyclerView.ViewHolder,
        private val wrapper: MomentWrapper
    ) : View.OnLongClickListener {
        /**
         * Templates are queried asynchronously and a dialog listing moment id, effect id and
         * template ids appears when the result arrives; null or empty templates show an empty
         * list, and the long press is consumed at once.
         */
        override fun onLongClick(v: View?): Boolean {

            cn.everphoto.moment.MomentManager.getInstance().queryMomentTemplates(moment.id).subscribe {
                val templateIdS = it.templates?.takeIf {
                    it.isNotEmpty()
                }?.map {
                    it.templateId.toString()
                } ?: listOf()
                AlertDialogBuilder(adapter.context)
                    .setMessage("momentId: ${moment.id}  ;effectId:${moment.effectId} ;templateIdS: $templateIdS")
                    .setCancelable(true)
                    .build().create().show()
            }
            return true
        }
    }

    class MomentClickListener(
        private val moment: MomentInfo,
        private val itemSize: Pair<Float, Float>,
        private val adapter: ChooseMomentAdapter,
        private val position: Int,
        private val holder: RecyclerView.ViewHolder,
        private val wrapper: MomentWrapper
    ) : ThrottledClickListener(1000L) {

        /**
         * Without a network only a toast is shown; no screen opens, the badge stays and no event
         * is logged.
         */
        override fun doClick(v: View) {
            if (!NetUtils.isNetworkAvailable(adapter.context))
                ToastUtils.makeText(adapter.context, R.string.network_unavailable).show()
            else {
                val intent = Intent().apply {
                    putExtra("moment_info", moment)
                    // Repeats the selection done in binding, so the opened screen gets the same
                    // layout config the card displayed.
                    val dstData = adapter.dstPanelData.takeIf {
                        it.isNotEmpty() && adapter.hasDstPanelDataOnFirstSet
                    }?.filter {
                        // 卡片的动效id与元素的动效id相同时在卡片中展示
                        (TextUtils.equals(it.effect.effectId, adapter.getCoverStyle(moment)) || TextUtils.equals(it.effect.effectId, adapter.getCoverStyleAndroid(moment))) && it.layoutConfig != null

                    }?.run {
                        //如果android色板可以使用，优先使用
                        val androidData = filter { TextUtils.equals(it.effect.effectId, adapter.getCoverStyleAndroid(moment)) }.takeIf { it.isNotEmpty() }?.get(0)
                        firstOrNull().let {
                            androidData ?: it
                        }
                    }
                    if (dstData != null) {
                        putExtra("moment_text_layout_config", dstData.layoutConfig)
                    }
                    putExtra("key_short_video_context", adapter.shortVideoContext)
                    // The item size travels as a Pair, which Kotlin makes Serializable.
                    putExtra("moment_item_size", itemSize)
                }
                val service = ServiceManager.get().getService(IFoundationAVService::class.java)
                service.startMomentActivity(adapter.context, intent, holder.itemView)
                // Clearing selected hides the new badge now and on every later bind of this
                // wrapper.
                wrapper.selected = false
                (holder as MomentVH).newBadge.visibility = View.GONE
                EventMapBuilder.newBuilder().also {
                    it.appendParam("enter_from", "video_shoot_page")
                    it.appendParam("shoot_way", adapter.shortVideoContext?.shootWay ?: "")
                    it.appendParam("creation_id", adapter.shortVideoContext?.creationId ?: "")
                    it.appendParam("content_type", "moment")
                    it.appendParam("content_source", "upload")
                    // The moment here is the one this listener was built from in binding, where a
                    // null moment returns early.
                    it.appendParam("moment_id", wrapper.moment!!.effectId)
                }.run {
                    EventLogger.logEvent("select_moment", this.params)
                }
            }
        }

    }

    class FooterVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val loadingView: MomentsLoadingView = itemView.findViewById(R.id.layout_new_moment_loading)
        val noMoreView: DmtTextView = itemView.findViewById(R.id.tv_no_more_moment)
    }

    // Shrinks the text layout so that it fits the card preview.
    private fun InnerEffectTextLayoutConfig.scaleLayoutConfig(scale: Float): InnerEffectTextLayoutConfig {
        // Integer fields are truncated after scaling, e.g. textSize 30 at 0.55 gives 16.5 and
        // becomes 16, while offsets and stroke widths stay fractional.
        val scaledTextConfigs = textConfigs.map { textConfig ->
            val scaledBgConfigs = textConfig.bgConfigs.map { bgConfig ->
                bgConfig.copy(
                    width = (bgConfig.width * scale).toInt(),
                    height = (bgConfig.height * scale).toInt(),
                    marginStart = (bgConfig.marginStart * scale).toInt(),
                    marginEnd = (bgConfig.marginEnd * scale).toInt()
                )
            }
            val scaledCoverConfigs = textConfig.coverConfigs.map { coverConfig ->
                coverConfig.copy(
                    offsetX = coverConfig.offsetX * scale,
                    offsetY = coverConfig.offsetY * scale,
                    strokeConfigs = coverConfig.strokeConfigs.map { strokeConfig ->
                        strokeConfig.copy(strokeWidth = strokeConfig.strokeWidth * scale)
                    }
                )
            }
            textConfig.copy(
                paddingStart = (textConfig.paddingStart * scale).toInt(),
                paddingEnd = (textConfig.paddingEnd * scale).toInt(),
                marginTop = (textConfig.marginTop * scale).toInt(),
                textSize = (textConfig.textSize * scale).toInt(),
                coverConfigs = scaledCoverConfigs,
                bgConfigs = scaledBgConfigs
            )
        }
        // The outer paddings are set to a fixed 32 rather than scaled.
        return copy(
            paddingStart = 32,
            paddingEnd = 32,
            paddingTop = 32,
            paddingBottom = 32,
            textConfigs = scaledTextConfigs
        )
    }
}
