/*
 * Callback that reports which media item was tapped, together with the view showing it.
 */
package com.ss.android.ugc.aweme.greenscreen.mediachoose

import android.view.View
import com.ss.android.ugc.aweme.music.media.model.MediaModel

interface MediaItemClickListener {
    fun onItemClick(itemView: View, item: MediaModel)
}
