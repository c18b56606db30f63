package com.ss.android.ugc.asve.sandbox.face

/** Hears the faces the recorder detects in each analysed preview frame. */
interface FaceInfoListener {
    fun onFaceInfo(infos: Array<FaceInfo?>)
}
