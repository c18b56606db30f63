// Stand-in for the Jedi list extension: the state of a paged list: its items and the payload of
// its paging.
package com.bytedance.jedi.arch.ext.list

data class ListState<T, P : r>(val payload: P, val list: List<T> = emptyList())
