package com.ss.android.ugc.tools.image

import com.facebook.drawee.view.SimpleDraweeView

/**
 * Shows the image at url in this view.
 */
fun SimpleDraweeView.bind(url: String?) = ImageLoader.bindImage(this, url)
