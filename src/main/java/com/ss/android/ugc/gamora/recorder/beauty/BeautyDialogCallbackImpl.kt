package com.ss.android.ugc.gamora.recorder.beauty

import com.ss.android.ugc.aweme.tools.beauty.core.callback.BeautyDialogCallback

/** The record page's beauty dialog callback, which BeautyPanelFactory hands its scene. */
class BeautyDialogCallbackImpl : BeautyDialogCallback
