// Stand-in for the Jedi list extension: the state of a paged list: its items, the payload of its
// paging, and how its last refresh and its last load of a further page went.
package com.bytedance.jedi.arch.ext.list

import com.bytedance.jedi.arch.Async
import com.bytedance.jedi.arch.Uninitialized

data class ListState<T, P : r>(
    val payload: P,
    val list: List<T> = emptyList(),
    val refresh: Async<List<T>> = Uninitialized,
    val loadMore: Async<List<T>> = Uninitialized
)
