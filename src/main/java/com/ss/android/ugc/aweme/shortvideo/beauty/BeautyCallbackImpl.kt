package com.ss.android.ugc.aweme.shortvideo.beauty

import com.ss.android.ugc.aweme.tools.beauty.manager.callback.BeautyCallback

/** The record page's callback for a beauty apply or removal: the page waits on neither. */
class BeautyCallbackImpl : BeautyCallback {
    override fun onComplete() {
    }
}
