package com.ss.android.ugc.aweme.sticker.repository.internals.processor

/**
 * Post-processes the sticker categories; each one is built on the Lazy that
 * CategoryProcessorProvider hands on.
 */
class CategoryPostProcessor(val categoryPostProcessor: Lazy<CategoryPostProcessor>)
