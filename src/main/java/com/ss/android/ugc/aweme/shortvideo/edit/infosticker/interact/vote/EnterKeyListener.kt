/*
 * Consumes the enter key's down event while VotingStickerInputState reports lineCount at or above
 * maxLineCount, which stops the input from adding another line. Other keys and events return
 * false, so the view handles them normally. PatchProxy is consulted first.
 */
package com.ss.android.ugc.aweme.shortvideo.edit.infosticker.interact.vote

import android.view.KeyEvent
import android.view.View
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult

/**
 * Describe:接受虚拟键盘输入
 */
object EnterKeyListener: View.OnKeyListener {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override fun onKey(view: View?, keyCode: Int, event: KeyEvent?): Boolean {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(view, keyCode, event), this, changeQuickRedirect, false, 175990)
        if (result.isSupported) {
            return result.result as Boolean
        }
        // Only ACTION_DOWN is swallowed; the matching ENTER up event still falls through and
        // returns false.
        if (KeyEvent.KEYCODE_ENTER == keyCode) {
            // Swallow enter once the line limit is reached
            if (event!!.action == KeyEvent.ACTION_DOWN && VotingStickerInputState.lineCount >= VotingStickerInputState.maxLineCount) return true
        }
        return false
    }
}
