package com.ss.android.ugc.aweme.shortvideo.mvtemplate.cutsame

/** One clip slot of an MV template: how long (ms) the clip put there plays. */
data class MediaClip(val duration: Long)
