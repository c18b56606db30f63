package com.ss.android.ugc.aweme.filter.view.action

import com.ss.android.ugc.aweme.filter.Filter

/**
 * What the user did in a filter view, beyond picking a filter.
 */
sealed class FilterViewActionEvent

/**
 * A change to one filter of the list (it was removed or can no longer be used).
 */
class FilterListEvent(val payload: Payload) : FilterViewActionEvent() {
    class Payload(val filter: Filter)
}
