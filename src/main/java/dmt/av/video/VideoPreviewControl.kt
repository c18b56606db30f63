package dmt.av.video

/** An order to the edit page's player: play (true) or pause (false). */
class VideoPreviewControl(val play: Boolean) {
    companion object {
        @JvmStatic
        fun pause(): VideoPreviewControl = VideoPreviewControl(false)

        @JvmStatic
        fun play(): VideoPreviewControl = VideoPreviewControl(true)
    }
}
