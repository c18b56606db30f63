/*
 * Gets a CategoryViewRegistry from CategoryViewFactory(null) and checks its lookup. A name
 * registered with setCategoryView returns that exact view, while an unregistered name and null
 * both return the same DefaultCategoryView.
 */
package com.ss.android.ugc.aweme.sticker.view.internal.main

import androidx.fragment.app.Fragment
import com.ss.android.ugc.aweme.sticker.view.api.CategoryView
import com.ss.android.ugc.aweme.sticker.view.internal.pager.category.DefaultCategoryView
import com.ss.android.ugc.tools.view.style.StyleConfig
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class CategoryViewRegistryTest {
    @Test
    fun registeredNamesGetTheirViewAndOthersShareOneDefault() {
        val registry = CategoryViewFactory(null).invoke() as CategoryViewRegistry
        val favorite = object : CategoryView<StyleConfig, Fragment> {
            override fun createView(styleConfig: StyleConfig): Fragment = Fragment()
        }
        registry.setCategoryView("sticker_category:favorite", favorite)

        assertSame(favorite, registry.getCategoryView("sticker_category:favorite"))
        val fallback = registry.getCategoryView("hot")
        assertTrue(fallback is DefaultCategoryView)
        // assertSame shows that the "hot" lookup and the null lookup share one default instance
        // rather than getting a new one each.
        assertSame(fallback, registry.getCategoryView(null))
    }
}
