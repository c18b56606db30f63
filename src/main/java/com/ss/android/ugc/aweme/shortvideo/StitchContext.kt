package com.ss.android.ugc.aweme.shortvideo

/** A stitch-face shoot's context (ShortVideoContext.getStitchContext): its story schedule, none until one is set. */
class StitchContext : java.io.Serializable {
    @JvmField
    var stitchStoryScheduleModel: StitchStoryScheduleModel? = null

    /** A stitch's clip from the original video, and what the stitch starts from (its length too). */
    @JvmField
    var stitchClip: com.ss.android.ugc.aweme.shortvideo.ui.TimeSpeedModelExtension? = null

    @JvmField
    var stitchParams: com.ss.android.ugc.aweme.shortvideo.stitch.StitchParams? = null
}

/** The story schedule of a stitch-face shoot: the music it shoots to, none when it has no music. */
class StitchStoryScheduleModel(@JvmField var music: AVMusic? = null)
