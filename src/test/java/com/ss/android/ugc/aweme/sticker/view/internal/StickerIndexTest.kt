package com.ss.android.ugc.aweme.sticker.view.internal

import com.ss.android.ugc.aweme.sticker.view.internal.search.EffectIndexMap
import com.ss.android.ugc.aweme.sticker.view.internal.viewmodels.DualKeyIndexMap
import com.ss.android.ugc.effectmanager.effect.model.Effect
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The sticker lists find an effect's position by its ids, as the list was last indexed.
 */
@RunWith(RobolectricTestRunner::class)
class StickerIndexTest {
    private fun effect(effectId: String, resourceId: String = "", id: String = effectId) = Effect().apply {
        this.effectId = effectId
        this.resourceId = resourceId
        this.id = id
    }

    @Test
    fun dualKeyIndexFallsBackToResourceId() {
        val index = DualKeyIndexMap()
        index.indexEffects(listOf(effect("a", "ra"), effect("b", ""), effect("c", "rc")))
        assertEquals(1, index.indexOf(effect("b")))
        // an unknown effect id is found by its resource id
        assertEquals(2, index.indexOf(effect("zz", "rc")))
        // an empty resource id never matches
        assertEquals(-1, index.indexOf(effect("zz", "")))
        assertEquals(-1, index.indexOf(null))
        // a new list adds to the index; only an empty list clears it
        index.indexEffects(listOf(effect("d")))
        assertEquals(0, index.indexOf(effect("d")))
        assertEquals(2, index.indexOf(effect("c")))
        index.indexEffects(emptyList())
        assertEquals(-1, index.indexOf(effect("c")))
    }

    @Test
    fun searchIndexKeepsLastPositionOfAnId() {
        val index = EffectIndexMap()
        index.indexEffects(listOf(effect("a"), effect("b"), effect("a")))
        assertEquals(2, index.indexOf(effect("a")))
        assertEquals(1, index.indexOf(effect("b")))
        assertEquals(-1, index.indexOf(effect("x")))
    }
}
