package com.ss.android.ugc.aweme.common.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * One kind of row of a list adapter: it says which positions of the items it takes, makes their
 * view holders and binds them (the list adapter hands each position to it).
 */
abstract class BaseListAdapter<T> {
    abstract fun isForViewType(items: T, i: Int): Boolean

    abstract fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder

    abstract fun onBindViewHolder(items: T, i: Int, holder: RecyclerView.ViewHolder, payloads: List<*>)
}
