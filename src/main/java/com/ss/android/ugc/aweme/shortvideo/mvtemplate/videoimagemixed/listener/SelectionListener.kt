package com.ss.android.ugc.aweme.shortvideo.mvtemplate.videoimagemixed.listener

/**
 * Told of the mixed picker's selection; the model keeps one, and nothing calls it yet.
 */
interface SelectionListener
