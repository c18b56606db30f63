/*
 * Builds the feed's vision-search entrance. inflateContentView inflates the layout through the
 * Lego X2CItemFeed inflater and caches the container, icon and hint views in fields. It also sizes
 * the icon and sets the hint from an experiment value, so getIconView and cancelBreatheAnimation
 * only act on the icon after inflation. Each method first calls PatchProxy.proxy and returns early
 * when that reports isSupported.
 */
package com.ss.android.ugc.aweme.feed.ui.visionsearch

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.bytedance.common.utility.UIUtils
import com.bytedance.ies.abmock.ABMockManager
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.experiment.RelatedSearchIconNameExperiment
import com.ss.android.ugc.aweme.lego.Lego
import com.ss.android.ugc.aweme.legoImp.inflate.X2CItemFeed
import com.ss.android.ugc.aweme.search.visionsearch.BaseVisionSearchView
import com.ss.android.ugc.aweme.visionsearch.ui.entrance.icon.VisionSearchIconView

class VisionSearchView(view: View, feedItemRatio: Int, currentLayoutIsHorizontalScreen: Boolean) : BaseVisionSearchView(view, feedItemRatio, true) {
    /**
     * Stays null until inflateContentView finds R.id.hint_text.
     */
    @JvmField
    var hintText: TextView? = null
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    @JvmField
    var container: ViewGroup? = null
    @JvmField
    var iconView: VisionSearchIconView? = null
    /**
     * Does nothing before inflation, because iconView is still null then.
     */
    fun cancelBreatheAnimation() {
        if(PatchProxy.proxy(emptyArray(),this ,changeQuickRedirect, false, 106796).isSupported) {
            return
        }
        iconView?.cancelBreatheAnimation()
    }

    override fun inflateContentView(): View {
        val result = PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 106795)
        if (result.isSupported) {
            return result.result as View
        }
        val rootView = (Lego.INSTANCE.getInflate(X2CItemFeed::class.java) as X2CItemFeed).getView(context,R.layout.feed_item_video_search_entrance)
        this.container = rootView.findViewById(R.id.container)
        this.iconView = rootView.findViewById(R.id.icon_view)
        iconView?.apply {
            // Sizes are given in dp and converted to device pixels, so 14.5dp becomes 29px at
            // density 2. Each Max setter gets a larger value than its base setter: 16.765 against
            // 14.5 and 5.8 against 5.
            this.setViewRadius(UIUtils.dip2Px(this.context, 14.5f))
            this.setStrokeWidth(UIUtils.dip2Px(this.context, 5f))
            this.setShadowRadius(UIUtils.dip2Px(this.context, 2f))
            this.setMaxRadius(UIUtils.dip2Px(this.context, 16.765f))
            this.setMaxStrokeWidth(UIUtils.dip2Px(this.context, 5.8f))
        }
        // Inflation always leaves the breathe animation disabled.
        iconView?.setEnableBreatheAnimation(false)
        hintText = rootView.findViewById(R.id.hint_text)
        // An empty default is used, so an unset experiment leaves the layout's own hint text in
        // place.
        val hint = ABMockManager.getInstance().getValue(RelatedSearchIconNameExperiment::class.java,true,"related_search_icon_name",31744,"")
        if (!TextUtils.isEmpty(hint)) {
            hintText?.text = hint
        }
        return rootView
    }
    override fun getIconView(): View? {
        return iconView
    }

}
