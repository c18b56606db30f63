package com.ss.android.ugc.aweme.shortvideo.cut

import com.ss.android.ugc.aweme.shortvideo.cut.model.VideoSegment2
import com.ss.android.ugc.aweme.shortvideo.cut.stickingpoint.CutFeatureFlags
import kotlin.math.max

internal class TargetSegmentsFunction(private val presenter: VECutVideoPresenter): (LongArray) -> List<VideoSegment2> {
    /**
     * It supplies all segments those need to be rendered.
     *
     * params receives the offset into the first returned segment and the overflow past the
     * selection end, or -1 for both when all segments are returned.
     */

    override fun invoke(params: LongArray): List<VideoSegment2> {
        // In cutMode 0, or under full render with reversed clips, every non-removed segment is
        // rendered.
        if (presenter.viewProvider.cutMode() == 0 || (CutFeatureFlags.isFullRenderEnabled() && presenter.hasReversed)) {
            params[0] = -1
            params[1] = -1
            return presenter.videoEditViewModel.originVideoList.filter { !it.removed }
        }
        val list = mutableListOf<VideoSegment2>()
        val selectionRange = presenter.viewProvider.selectedBoundary()
        val start = selectionRange.first ?: 0L
        val endTime = selectionRange.second ?: presenter.viewProvider.maxDuration()
        var resultStart: Long = 0
        var resultEnd: Long = 0
        presenter.videoEditViewModel.originVideoList.filter { !it.removed }.onEach {
            // Once the running end passes endTime, the remaining segments are skipped.
            if (resultEnd > endTime) return@onEach
            resultEnd += (it.end - it.start)
            // Segments that end before the selection start only advance resultStart.
            if (start > resultEnd) resultStart += (it.end - it.start)
            else {
                list.add(it)
            }
        }

        // Segments of 3000 and 5000 ms with a selection of 4000 to 6000 keep only the second one
        // and give params of 1000 and 2000.
        params[0] = max(0L, (start - resultStart))
        params[1] = (resultEnd - endTime)
        return list
    }
}
