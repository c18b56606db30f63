package com.ss.android.ugc.aweme.property

/**
 * The record tools' stored settings: the keys they are kept under in the property store
 * (AppServices' PropertyStore and settings).
 */
class BeautySettings {
    enum class PropertyKey {
        BackCameraFilter,
        CameraPosition,
        DisableFilter,
        DurationMode,
        FrontCameraFilter,
        ImportVideoSizeCategory,
        ReactionTipShow,
        RecordBitrateCategory,
        RecordQualityCategory,
        RecordUseSuccessCameraType,
        SdkV4AuthKey,
        StorySdkV4AuthKey,
        VideoSizeCategory,
        WatermarkHardcode
    }
}
