/*
 * Sets up one config entry for /a.jpg with three algorithm items, plus selection params with one
 * prepared photo and two masks, then calls buildAlgorithmResult for picture /a.jpg. The result
 * keeps, in order, the items that have an output type, and only the masks whose source photo is
 * the one selected at the given index. A null config or an index past the selection list gives
 * null.
 */
package com.ss.android.ugc.aweme.tools.mvtemplate.preview

import com.ss.android.ugc.aweme.media.MaskFileData
import com.ss.android.ugc.aweme.media.MediaSelectionParams
import com.ss.android.vesdk.VEMVAlgorithmConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A picture's algorithms come from its config entry, its masks from the photo they were made of. */
@RunWith(RobolectricTestRunner::class)
class MvAlgorithmUtilsTest {

    /**
     * A null result_out_type is allowed; the item named none uses it and is expected to be
     * dropped.
     */
    private fun item(name: String, type: VEMVAlgorithmConfig.MV_REESULT_OUT_TYPE?) =
        VEMVAlgorithmConfig.AlgorithmItem().apply { algorithmName = name; result_out_type = type }

    private val config = VEMVAlgorithmConfig().apply {
        infos.add(VEMVAlgorithmConfig.AlgorithmInfo().apply {
            photoPath = "/a.jpg"
            items.add(item("bg", VEMVAlgorithmConfig.MV_REESULT_OUT_TYPE.ALGORITHM_RESULT_BACKGROUND))
            items.add(item("none", null))
            items.add(item("mix", VEMVAlgorithmConfig.MV_REESULT_OUT_TYPE.ALGORITHM_RESULT_MIX))
        })
    }

    private val params = MediaSelectionParams().apply {
        selectMediaList.add("/a-prepared.jpg")
        newMaskFileData.add(MaskFileData(0, 0, "/mask1.png", "/info1", "bg", "/a-prepared.jpg"))
        // This mask's source is another photo, so it is expected to be left out.
        newMaskFileData.add(MaskFileData(1, 0, "/mask2.png", "/info2", "bg", "/other.jpg"))
    }

    @Test
    fun resultHoldsThePicturesAlgorithmsAndTheMasksOfItsSelectedPhoto() {
        val result = MvAlgorithmUtils.buildAlgorithmResult("/a.jpg", config, 0, params)!!
        assertEquals(listOf(0 to "bg", 1 to "mix"), result.algorithmProcessList.map { it.type to it.algorithmName })
        assertEquals(listOf("/mask1.png"), result.maskImagePathList)
    }

    @Test
    fun anIndexPastTheSelectionGivesNoResult() {
        assertNull(MvAlgorithmUtils.buildAlgorithmResult("/a.jpg", config, 1, params))
        assertNull(MvAlgorithmUtils.buildAlgorithmResult("/a.jpg", null, 0, params))
    }
}
