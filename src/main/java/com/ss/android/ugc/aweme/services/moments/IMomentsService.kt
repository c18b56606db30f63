/*
 * Declares the moments service contract: enabling or disabling moments, SDK setup, starting and
 * stopping recognition, model pre-download, and the display flags for tips, bubble and entrance.
 * Methods with empty default bodies are optional for implementers, while every Boolean query and
 * all three properties must be implemented.
 */
package com.ss.android.ugc.aweme.services.moments

interface IMomentsService {

    /**
     * 标识 momentId 为已使用
     */
    fun markAsUsed(momentId: String) {}

    fun isRecordMomentsTipsShow(): Boolean

    fun setRecordMomentsTipsShow() {}

    fun supportMoments(): Boolean

    fun isMomentsEnable(): Boolean

    fun clean() {}

    fun setMomentsEnable(enable: Boolean) {}

    val effectSdkVersion: String

    val isMomentsDisable: Boolean

    val isMomentsDisableByHand: Boolean

    fun initAndStartRecognition() {}

    fun initSDK() {}

    fun startRecognition(type: Int = 4, confidence: Float = 0.75f) {}

    fun stopRecognition() {}

    fun preDownloadMomentsModel() {}

    fun shouldShowNewMomentBubble(): Boolean

    fun shouldShowMomentEntrance(): Boolean

    fun setShowNewMomentBubble() {}

    fun setShowMomentEntrance() {}
}
