/*
 * Builds the algorithm steps and mask images for one selected photo from an algorithm config and
 * the selection params. It returns null when there is no config, no info list, or an index outside
 * either list.
 */
package com.ss.android.ugc.aweme.tools.mvtemplate.preview

import com.ss.android.ugc.aweme.media.MediaSelectionParams
import com.ss.android.vesdk.VEMVAlgorithmConfig

object MvAlgorithmUtils {

    @JvmStatic
    fun buildAlgorithmResult(
        imgPath: String, config: VEMVAlgorithmConfig?, index: Int,
        videoData: MediaSelectionParams
    ): MvAlgorithmResult? {
        if (config == null) return null
        val infos = config.infos ?: return null
        val selectMediaList = videoData.selectMediaList
        // Both lists must cover the index. With 2 infos and 3 selected media, index 2 returns
        // null.
        if (index > infos.size - 1 || index > selectMediaList.size - 1) {
            return null
        }
        var info: VEMVAlgorithmConfig.AlgorithmInfo? = null
        // The first info whose photoPath equals imgPath is used. If none matches, the step list
        // stays empty, but masks are still collected.
        for (item in infos) {
            if (item.photoPath == imgPath) {
                info = item
                break
            }
        }
        val algorithmProcessList = ArrayList<AlgorithmItem>()
        val maskImagePathList = ArrayList<String>()
        if (info != null && info.items != null) {
            for (item in info.items) {
                if (item == null || item.result_out_type == null) {
                    continue
                }
                // Background and left outputs become type 0 items, and mix and right outputs
                // become type 1 items. Any other type, and any null item or null type, adds
                // nothing.
                when (item.result_out_type) {
                    VEMVAlgorithmConfig.MV_REESULT_OUT_TYPE.ALGORITHM_RESULT_BACKGROUND ->
                        algorithmProcessList.add(
                            AlgorithmItem(
                                0,
                                item.algorithmName,
                                item.isNeedServerExecute,
                                item.algorithmParamJson
                            )
                        )
                    VEMVAlgorithmConfig.MV_REESULT_OUT_TYPE.ALGORITHM_RESULT_LEFT ->
                        algorithmProcessList.add(
                            AlgorithmItem(
                                0,
                                item.algorithmName,
                                item.isNeedServerExecute,
                                item.algorithmParamJson
                            )
                        )
                    VEMVAlgorithmConfig.MV_REESULT_OUT_TYPE.ALGORITHM_RESULT_MIX,
                    VEMVAlgorithmConfig.MV_REESULT_OUT_TYPE.ALGORITHM_RESULT_RIGHT
                    ->
                        algorithmProcessList.add(
                            AlgorithmItem(
                                1,
                                item.algorithmName,
                                item.isNeedServerExecute,
                                item.algorithmParamJson
                            )
                        )
                    else -> {
                    }
                }
            }
        }
        // Masks are matched on the selected media path at this index, not on imgPath. Every match
        // is kept, in list order.
        val selectedPath = selectMediaList[index]
        for (maskData in videoData.newMaskFileData) {
            if (maskData.photonPath == selectedPath) {
                maskImagePathList.add(maskData.filePath)
            }
        }
        return MvAlgorithmResult(algorithmProcessList, maskImagePathList)
    }
}
