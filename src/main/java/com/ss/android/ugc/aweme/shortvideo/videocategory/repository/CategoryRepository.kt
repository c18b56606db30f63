/*
 * Single contract that is both a category source and a category store.
 */
package com.ss.android.ugc.aweme.shortvideo.videocategory.repository

interface CategoryRepository : CategorySource, CategoryStore
