package com.ss.android.ugc.aweme.shortvideo.cut.scene

/**
 * What a scene of the cut screen hands to its host (CutSceneHost.setCutCallback) to be kept
 * for the cut.
 */
interface CutSceneCallback
