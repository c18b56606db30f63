package com.ss.android.ugc.aweme.sticker.data2

/** The record panel's facade observer, held by its manager provider (nothing reads a member yet). */
class DefaultFacadeObserver
