/*
 * Supplies a favorites sticker category and hands favorite loading to an injected FavoriteFetcher.
 * The category model is built once, when the processor is constructed. refresh and getRepository
 * both reach the same fetcher object, so loading and reading go through one shared instance.
 */
package com.ss.android.ugc.aweme.sticker.repository.internals.postprocessor.favorite

import android.content.Context
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.sticker.repository.contract.StickerRepository
import com.ss.android.ugc.aweme.sticker.repository.contract.effectCategory
import com.ss.android.ugc.aweme.sticker.repository.contract.icon
import com.ss.android.ugc.aweme.sticker.repository.filter.EffectFilter
import com.ss.android.ugc.aweme.sticker.repository.internals.postprocessor.favorite.fetcher.FavoriteFetcher
import com.ss.android.ugc.effectmanager.effect.model.EffectCategoryModel

class FavoriteStickerPostProcessor(
    private val favoriteFetcher: FavoriteFetcher,
    val context: Context
) : FavoriteStickerProvider {

  /**
   * Built once per processor. CategoryInitializer is passed to effectCategory as the setup
   * function that fills in the model's name, key, id and icon.
   */
  private val favoriteCategory = effectCategory(CategoryInitializer(context))

  private var position: Int = 0
  private var stickerList: MutableList<EffectFilter>? = null

  /**
   * The cast cannot fail, because FavoriteFetcher extends StickerRepository. It exposes the same
   * fetcher object through the repository contract.
   */
  private val repository = favoriteFetcher as StickerRepository

  private fun getFetcher(): FavoriteFetcher = favoriteFetcher

  fun getPosition(): Int {
    return position
  }

  fun getFavoriteCategory(): EffectCategoryModel {
    return favoriteCategory
  }

  override fun getStickerList(): List<EffectFilter>? {
    return stickerList
  }

  fun getRepository(): StickerRepository = repository

  /**
   * The name comes from a localized string resource, while key and id are fixed. Every processor
   * therefore yields the same category apart from locale.
   */
  private class CategoryInitializer(private val context: Context) : (EffectCategoryModel) -> Unit {
    override fun invoke(effectCategoryModel: EffectCategoryModel) {
      effectCategoryModel.name = context.getString(R.string.sticker_favorite)
      effectCategoryModel.key = "sticker_category:favorite"
      effectCategoryModel.id = "1"
      effectCategoryModel.icon {
        uri = "res:// /${R.drawable.ic_gesture}"
      }
    }
  }

  /**
   * Only delegates to the fetcher; this class keeps no state of its own to reset.
   */
  fun refresh() = getFetcher().refresh()
}
