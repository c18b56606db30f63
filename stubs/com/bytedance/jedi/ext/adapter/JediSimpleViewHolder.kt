// Stand-in for the Jedi adapter extension: a RecyclerView holder that binds one item; a(item)
// is the bind under the short name the callers use.
package com.bytedance.jedi.ext.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class JediSimpleViewHolder<T>(view: View) : RecyclerView.ViewHolder(view) {
    abstract fun a(item: T)
}
