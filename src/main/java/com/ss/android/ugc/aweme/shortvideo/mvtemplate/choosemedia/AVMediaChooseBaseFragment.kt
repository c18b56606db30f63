package com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia

import androidx.fragment.app.Fragment

/**
 * Base of the media chooser pages (video, image, mixed) that the mixed model keeps.
 */
abstract class AVMediaChooseBaseFragment : Fragment()
