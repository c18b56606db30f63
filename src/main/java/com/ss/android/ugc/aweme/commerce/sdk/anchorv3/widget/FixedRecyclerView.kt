/*
 * A RecyclerView that tints its overscroll glow with a colour resource and stops any running
 * scroll when a new touch begins. The edge effect factory is installed once in the constructor;
 * after the stop, touch interception defers to RecyclerView.
 */
package com.ss.android.ugc.aweme.commerce.sdk.anchorv3.widget

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.EdgeEffect
import androidx.recyclerview.widget.RecyclerView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.ss.android.ugc.aweme.commerce.service.utils.CommerceResources

class FixedRecyclerView : RecyclerView {
    companion object {
        @JvmField
        var redirect: ChangeQuickRedirect? = null

        @JvmField
        var edgeEffectRedirect: ChangeQuickRedirect? = null
    }

    @JvmOverloads
    constructor(context: Context, attr: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attr, defStyleAttr) {
        // EdgeEffect.setColor exists only from Lollipop onward, so older devices keep the default
        // glow.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            edgeEffectFactory = object : RecyclerView.EdgeEffectFactory() {
                override fun createEdgeEffect(view: RecyclerView, direction: Int): EdgeEffect {
                    val result: PatchProxyResult = PatchProxy.proxy(arrayOf(view, direction), this, edgeEffectRedirect, false, 67224)
                    if (result.isSupported) {
                        return result.result as EdgeEffect
                    }
                    // Each call creates a fresh EdgeEffect with the same colour, built from the
                    // constructor's context.
                    val edgeEffect = EdgeEffect(context)
                    edgeEffect.color = CommerceResources.helper.getColor(context, 2131624101)
                    return edgeEffect
                }
            }
        }
    }

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        var bool: Boolean
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf(e), this, redirect, false, 67226)
        // A patch result, when present, is returned without stopping the scroll or consulting
        // super.
        if (result.isSupported) {
            bool = (result.result as Boolean)
        } else { //按下时停止当前滚动
            if (e.actionMasked == MotionEvent.ACTION_DOWN) {
                // Stopping here means a finger placed on the list during a fling freezes it before
                // super decides whether to intercept.
                stopScroll()
            }
            bool = super.onInterceptTouchEvent(e)
        }
        return bool
    }
}
