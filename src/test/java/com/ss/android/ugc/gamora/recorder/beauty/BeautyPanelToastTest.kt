package com.ss.android.ugc.gamora.recorder.beauty

import android.view.View
import com.bytedance.als.ApiCenter
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.beauty.ComposerBeauty
import com.ss.android.ugc.aweme.shortvideo.ui.VideoRecordNewActivity
import com.ss.android.ugc.aweme.tools.beauty.adapter.BeautyItemClickListener
import com.ss.android.ugc.aweme.tools.beauty.adapter.BeautyListViewHolder
import com.ss.android.ugc.aweme.tools.beauty.manager.BeautyManager
import com.ss.android.ugc.effectmanager.effect.model.Effect
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** The record page's beauty panel: a click on a disabled beauty item tells why in a toast. */
@RunWith(RobolectricTestRunner::class)
class BeautyPanelToastTest {
    @Test
    fun disabledBeautyItemClickShowsTheToast() {
        BeautyManager.toaster = null
        val activity = Robolectric.buildActivity(VideoRecordNewActivity::class.java).setup().get()
        ApiCenter.of(activity).get(RecordBeautyPanelComponent::class.java)
        val holder = BeautyListViewHolder(View(activity))
        var clicked = false
        holder.onItemClick = { _, _ -> clicked = true }
        BeautyItemClickListener(holder, UrlModel(), ComposerBeauty(Effect(), enable = false), false, false).onClick(holder.view)
        assertEquals(activity.getString(R.string.shoot_Beauty_toast), ShadowToast.getTextOfLatestToast())
        assertEquals(false, clicked)
    }
}
