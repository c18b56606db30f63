/*
 * Serves as a callable factory that yields a CategoryPostProcessor.
 */
package com.ss.android.ugc.aweme.sticker.repository

import com.ss.android.ugc.aweme.sticker.repository.internals.processor.CategoryPostProcessor
import kotlin.Lazy

class CategoryProcessorProvider(private val categoryPostProcessor: Lazy<CategoryPostProcessor>) :
    () -> CategoryPostProcessor {

    override fun invoke(): CategoryPostProcessor {
        // Each call builds a new instance around the same Lazy, which is not evaluated here.
        return CategoryPostProcessor(categoryPostProcessor)
    }

}
