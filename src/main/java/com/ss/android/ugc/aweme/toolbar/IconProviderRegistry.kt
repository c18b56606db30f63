/*
 * Maps toolbar item type codes 0 to 14 to drawable resource ids, picking a variant from the item's
 * current state. The init block fills the map with one lambda per type, and getIcon looks up the
 * lambda and applies it to the state; construction completes the map before any lookup can run.
 */
package com.ss.android.ugc.aweme.toolbar

import com.ss.android.ugc.aweme.R
import java.util.HashMap

class IconProviderRegistry : Toolbar {
    // Drawable lookup per toolbar item type; the lambda argument is the item's current state.
    private val iconProviders = HashMap<Int, (Int) -> Int>()

    init {
        // Types 0, 3, 6, 9 and 13 ignore the state and always give one drawable.
        iconProviders[0] = { _ -> R.drawable.record_btn_shoot }
        // Only state 1 selects the first drawable; any other value, including 0 or negative, gives
        // the second.
        iconProviders[1] = { state -> if (state == 1) R.drawable.record_btn_beauty_open else R.drawable.record_btn_beauty_close }
        iconProviders[2] = { state -> if (state == 1) R.drawable.record_btn_cut else R.drawable.record_btn_cut_open }
        iconProviders[3] = { _ -> R.drawable.record_btn_delete }
        iconProviders[4] = { state -> if (state == 1) R.drawable.record_btn_factor else R.drawable.record_btn_factor_disable }
        // Unlike the neighbouring entries, this one tests for 0, so state 1 gives the plain filter
        // drawable.
        iconProviders[5] = { state -> if (state == 0) R.drawable.record_btn_filter_body else R.drawable.record_btn_filter }
        iconProviders[7] = { state -> if (state == 1) R.drawable.record_btn_magic else R.drawable.record_btn_magic_disable }
        iconProviders[8] = { state -> if (state == 1) R.drawable.record_btn_makeup else R.drawable.record_btn_makeup_disable }
        iconProviders[9] = { _ -> R.drawable.record_btn_clip }
        iconProviders[13] = { _ -> R.drawable.record_btn_background_music }
        iconProviders[10] = { state -> if (state == 1) R.drawable.record_flash_berror else R.drawable.record_flash_berror_off }
        iconProviders[11] = { state -> if (state == 1) R.drawable.record_btn_next_disable else R.drawable.record_btn_next }
        iconProviders[12] = { state -> if (state == 1) R.drawable.record_switch_fragment else R.drawable.record_switch_fragment_off }
        iconProviders[6] = { _ -> R.drawable.record_btn_effect }
        iconProviders[14] = { state -> if (state == 1) R.drawable.record_btn_camera_switch else R.drawable.record_btn_camera_switch_off }
    }

    override fun getIcon(type: Int, state: Int): Int {
        // For example, getIcon(1, 1) returns beauty_open, while getIcon(15, 0) throws because no
        // key 15 exists.
        return iconProviders[type]?.invoke(state) ?: throw IllegalStateException("No IconProvider registered for given type $type")
    }
}
