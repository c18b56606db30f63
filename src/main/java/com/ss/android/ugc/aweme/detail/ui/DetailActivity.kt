package com.ss.android.ugc.aweme.detail.ui

import android.os.Bundle
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.base.AmeActivity
import com.ss.android.ugc.aweme.feed.param.FeedParam
import com.ss.android.ugc.aweme.feed.param.FeedParamProvider
import com.ss.android.ugc.aweme.mix.videodetail.MixVideoPlayDetailPageFragment

/**
 * The activity of a detail page. It is opened with a FeedParam ("feed_param"), or with the video's
 * "id", "enter_from" and "refer"; the parameters are the activity's (FeedParamProvider) and its
 * page fragment's.
 */
open class DetailActivity : AmeActivity() {
    lateinit var pageFragment: DetailPageFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_detail)
        val param = intent.getSerializableExtra(EXTRA_FEED_PARAM) as? FeedParam ?: FeedParam().apply {
            aid = intent.getStringExtra("id")
            setEventType(intent.getStringExtra("enter_from") ?: "")
            setFrom(intent.getStringExtra("refer"))
        }
        FeedParamProvider.set(this, param)
        val shown = supportFragmentManager.findFragmentById(R.id.detail_container) as DetailPageFragment?
        pageFragment = shown ?: createFragment().also {
            it.arguments = (it.arguments ?: Bundle()).apply { putSerializable(EXTRA_FEED_PARAM, param) }
            supportFragmentManager.beginTransaction().add(R.id.detail_container, it).commitNow()
        }
    }

    /** The page fragment this activity shows. */
    protected open fun createFragment(): DetailPageFragment = when (FeedParamProvider.get(this).from) {
        "from_mix_video" -> MixVideoPlayDetailPageFragment()
        FROM_POI_DOU_DISCOUNT -> PoiDouDiscountDetailFeedFragment()
        else -> DetailPageFragment()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        pageFragment.onBackPressed()
    }

    companion object {
        const val EXTRA_FEED_PARAM = "feed_param"
        /** The "from" of a POI's group-buy videos (a guess: no caller names it). */
        const val FROM_POI_DOU_DISCOUNT = "from_poi_dou_discount"
    }
}
