/*
 * Builds the favourites category page. createView makes a FavoriteFragment and observes the
 * favourite repository's effects for the favourites category, with the fragment as lifecycle
 * owner. Each successful load replaces the list the page shows.
 */
package com.ss.android.ugc.aweme.sticker.view.internal.pager.category

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import com.ss.android.ugc.aweme.mvp.model.MvpResult
import com.ss.android.ugc.aweme.sticker.StickerDataSource
import com.ss.android.ugc.aweme.sticker.favorite.StickerFavoriteRepository
import com.ss.android.ugc.aweme.sticker.repository.internals.StickerRepository
import com.ss.android.ugc.aweme.sticker.view.api.CategoryView
import com.ss.android.ugc.aweme.sticker.view.internal.pager.pages.FavoriteFragment
import com.ss.android.ugc.tools.view.style.StyleConfig

/**
 * The favourites category's page: a FavoriteFragment showing the favourite stickers that the
 * repository holds under the category "sticker_category:favorite", updated while the owner lives.
 */
class StickerCategoryPager(
    private val lifecycleOwner: LifecycleOwner,
    private val favoriteRepository: StickerFavoriteRepository,
    val stickerDataSource: StickerDataSource?,
    val stickerPreferences: StickerRepository
) : CategoryView<StyleConfig, Fragment> {
    override fun createView(styleConfig: StyleConfig): Fragment {
        val fragment = FavoriteFragment()
        favoriteRepository.stickerRepository()
            .getCategoryEffects("sticker_category:favorite", false)
            .observe(fragment) { result ->
                if (result?.state == MvpResult.ResultState.SUCCESS) {
                    // Only SUCCESS results reach the page, so loading or failed results leave the
                    // shown list as it is. A success with no data shows an empty list, and
                    // FavoriteFragment then shows its empty view.
                    fragment.showEffects(result.data?.effects.orEmpty())
                }
            }
        // The fragment may be returned before any result has arrived. FavoriteFragment keeps
        // effects given before its view exists and shows them once the view is made.
        return fragment
    }
}
