/*
 * Defines page actions whose type parameter names the value a handler returns; the generate action
 * carries the selected media plus success and failure callbacks.
 */
package com.ss.android.ugc.aweme.tools.mvtemplate.cutsame2

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.ss.android.ugc.aweme.music.media.model.MediaModel
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext

sealed class PageAction<RETURN_VALUE> {
    class GenerateAction(
        val activity: FragmentActivity,
        val shortVideoContext: ShortVideoContext,
        val selectedMediaData: ArrayList<MediaModel>,
        val enabled: Boolean,
        val success: () -> Unit,
        val failure: () -> Unit
    ) : PageAction<Intent>()
}
