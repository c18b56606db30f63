package com.ss.android.ugc.aweme.feed.source

/** Where a feed page's items come from, through its data helper [T]. Nothing calls its members. */
interface ItemSource<T>
