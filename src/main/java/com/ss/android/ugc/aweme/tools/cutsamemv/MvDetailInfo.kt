/*
 * Immutable bundle of an item list, its category, a position in that list, and a view.
 */
package com.ss.android.ugc.aweme.tools.cutsamemv

import android.view.View
import com.ss.android.ugc.aweme.tools.cutsamemv.data.MvCategory
import com.ss.android.ugc.aweme.tools.cutsamemv.model.MvItem

data class MvDetailInfo(val list: ArrayList<MvItem>, val category: MvCategory, val position: Int, val view: View)
