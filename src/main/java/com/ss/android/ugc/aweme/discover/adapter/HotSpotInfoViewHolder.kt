/*
 * Builds RecyclerView holders for hot spot info rows. The Factory's create inflates the row, wraps
 * it in a SubTitleViewHolder tied to the fragment's lifecycle, and binds that same object as a
 * widget, so spot and the bound widget are one instance.
 */
package com.ss.android.ugc.aweme.discover.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.widget.Widget
import com.bytedance.widget.binder.WidgetBinder
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.discover.hotspot.SubTitleViewHolder

class HotSpotInfoViewHolder(
    itemView : View, @JvmField var spot : SubTitleViewHolder
) : RecyclerView.ViewHolder(itemView){
    companion object Factory{
        @JvmField
        var changeQuickRedirect : ChangeQuickRedirect? = null
        fun create(parent : ViewGroup, fragment : Fragment) : HotSpotInfoViewHolder{
            val result = PatchProxy.proxy(arrayOf<Any>(parent, fragment), this, changeQuickRedirect, false, 83184)
            if(result.isSupported) return (result.result as HotSpotInfoViewHolder)
            // The row is inflated with attachToRoot false, so the RecyclerView attaches it itself.
            val view = LayoutInflater.from(parent.context).inflate(2131690850, parent, false)
            // A Fragment is a LifecycleOwner, so this cast holds for any fragment passed in.
            val spot = SubTitleViewHolder(fragment as LifecycleOwner, view)
            val spotHolder = HotSpotInfoViewHolder(view, spot)
            WidgetBinder.of(fragment, view).bind(spot as Widget)
            return spotHolder
        }
    }

}
