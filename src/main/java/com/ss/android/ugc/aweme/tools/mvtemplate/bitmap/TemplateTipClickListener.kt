/*
 * Dialog click listener that hands each click, with its dialog, button index, template and
 * optional next listener, to MvTemplateCleaner.markNotShowTip and keeps no other state.
 */
package com.ss.android.ugc.aweme.tools.mvtemplate.bitmap

import android.content.DialogInterface
import android.content.DialogInterface.OnClickListener
import com.ss.android.ugc.aweme.tools.mvtemplate.EffectSelection

/**
 * 在 mv_template 存储中标记该模板，再把点击转发给 nextListener
 */
class TemplateTipClickListener(
    private val template: EffectSelection,
    private val nextListener: OnClickListener?
) : OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        MvTemplateCleaner.markNotShowTip(template, nextListener, dialog, which)
    }
}
