package com.ss.android.ugc.aweme.shortvideo.preview

import com.ss.android.ugc.aweme.bp.music.PlayListener

/**
 * The music panel's play listener for the edit page: it stands for the controller (the panel's
 * play callbacks, which PlayListener does not declare yet, are the controller's).
 */
class EditPlayListener(@JvmField val controller: PreviewController) : PlayListener
