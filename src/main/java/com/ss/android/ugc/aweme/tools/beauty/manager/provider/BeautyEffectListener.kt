/*
 * Receives beauty effects page by page together with a has-more flag, loading-state changes and a
 * loaded-state update. It fetches a category page as LiveData wrapping an MvpResult.
 */
package com.ss.android.ugc.aweme.tools.beauty.manager.provider

import androidx.lifecycle.LiveData
import com.ss.android.ugc.aweme.mvp.model.MvpResult
import com.ss.android.ugc.effectmanager.effect.model.CategoryPageModel
import com.ss.android.ugc.effectmanager.effect.model.Effect

interface BeautyEffectListener {
    fun updateEffects(
        items: List<Effect>,
        hasMore: Boolean
    )
    fun setLoading(isLoading: Boolean)

    /** Told once a page of beauty effects has been taken in (EffectBeautyTask): [loaded] is true then. */
    fun updateState(loaded: Boolean)
    fun fetchCategory(params: CategoryParams): LiveData<MvpResult<CategoryPageModel>>

    /**
     * A mutable request object for fetchCategory. Every field starts as an empty string or zero,
     * so callers set the fields they need before passing it in.
     */
    class CategoryParams {
        @JvmField var sortType: String = ""
        @JvmField var page: Int = 0
        @JvmField var pageSize: Int = 0
        @JvmField var total: Int = 0
        @JvmField var cursor: String = ""
        @JvmField var keyword: String = ""
    }
}
