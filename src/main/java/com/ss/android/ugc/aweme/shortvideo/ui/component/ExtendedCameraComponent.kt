package com.ss.android.ugc.aweme.shortvideo.ui.component

import com.ss.android.ugc.aweme.shortvideo.record.reaction.ReactionModel

/** The camera component as the record control sees it: the camera api and the reaction shoot's window logic, if any. */
interface ExtendedCameraComponent : CameraApiComponent {
    val reactionManager: ReactionModel?
}
