package com.ss.android.ugc.aweme.sticker.view.internal.main

import android.graphics.Color
import android.view.View
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.mvp.model.MvpResult
import com.ss.android.ugc.aweme.sticker.apply.request.RequestSource
import com.ss.android.ugc.aweme.sticker.panel.defaultpanel.DefaultPanelRedirectHolder
import com.ss.android.ugc.aweme.sticker.selection.createSelectedRequest
import com.ss.android.ugc.aweme.sticker.selection.getPinIndex
import com.ss.android.ugc.aweme.sticker.view.api.CategoryViewProvider
import com.ss.android.ugc.aweme.sticker.view.internal.pager.pages.AbstractStickerFragment
import com.ss.android.ugc.aweme.sticker.view.internal.pager.pages.StickerCategoryFragment
import com.ss.android.ugc.effectmanager.effect.model.EffectCategoryModel
import com.ss.android.ugc.tools.effect.platform.EffectDataHost
import com.ss.android.ugc.tools.view.style.StyleConfig

/**
 * Makes the sticker panel's main views over the effect platform it is given (the panels hold it):
 * a tab for each category of the panel's stickers and, under them, the page of the tab picked
 * (its category view, else the plain list of the category's stickers), the pinned tab at first;
 * a sticker tapped on a page is applied through the panel's request dispatcher, unless it is locked.
 */
class StickerMainViewFactory(val effectPlatform: EffectDataHost?) {

    fun create(holder: DefaultPanelRedirectHolder, activity: FragmentActivity, owner: LifecycleOwner): View {
        val repository = holder.stickerManager.repository().stickerRepository()
        @Suppress("UNCHECKED_CAST")
        val registry = CategoryViewFactory(holder.categoryViewProvider as CategoryViewProvider<StyleConfig, Fragment>?)()
            as? CategoryViewRegistry ?: CategoryViewRegistry()
        val root = LinearLayout(activity).apply { orientation = LinearLayout.VERTICAL }
        val tabs = LinearLayout(activity)
        root.addView(HorizontalScrollView(activity).apply { addView(tabs) })
        val page = FrameLayout(activity).apply { id = View.generateViewId() }
        root.addView(page, LinearLayout.LayoutParams(-1, 0, 1f))

        fun select(index: Int, category: EffectCategoryModel) {
            for (i in 0 until tabs.childCount) tabs.getChildAt(i).isSelected = tabs.getChildAt(i).tag == category.key
            val fragment = registry.getCategoryView(category.key).createView(StyleConfig())
            (fragment as? AbstractStickerFragment)?.onStickerClick = { effect, position ->
                // A locked sticker is not put on: the user is told to unlock it first.
                if (holder.isLocked(effect)) Toast.makeText(activity, R.string.sticker_locked, Toast.LENGTH_SHORT).show()
                else holder.requestDispatcher.request(effect.createSelectedRequest(position, RequestSource.UI_CLICK))
            }
            if (fragment is StickerCategoryFragment) {
                repository.getCategoryEffects(category.key, false).observe(fragment) { result ->
                    if (result?.state == MvpResult.ResultState.SUCCESS) {
                        fragment.showEffects(result.data?.effects.orEmpty().also { holder.stickerManager.updateEffects(index, it) })
                    }
                }
            }
            activity.supportFragmentManager.beginTransaction().replace(page.id, fragment).commitNowAllowingStateLoss()
        }

        repository.getEffectCategories().observe(owner) { categories ->
            tabs.removeAllViews()
            categories.orEmpty().forEachIndexed { index, category ->
                tabs.addView(TextView(activity).apply {
                    text = category.name
                    setTextColor(Color.WHITE)
                    tag = category.key
                    setPadding(24, 16, 24, 16)
                    setOnClickListener { select(index, category) }
                })
            }
            // The pinned tab's (the first of the platform's) page goes in once the panel is in the window.
            val pinned = holder.stickerManager.getPinIndex()
            categories?.getOrNull(pinned)?.let { page.post { select(pinned, it) } }
        }
        return root
    }
}
