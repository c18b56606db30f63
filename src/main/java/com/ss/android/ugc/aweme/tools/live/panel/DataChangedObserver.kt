/*
 * Listens for effect events and, for each non-null event, passes consume a block that shows a
 * short favorites-limit tip.
 */
package com.ss.android.ugc.aweme.tools.live.panel

import android.widget.Toast
import androidx.lifecycle.Observer
import com.bytedance.jedi.arch.Event
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.tools.view.widget.Tips

class DataChangedObserver<T>(private val fragment: LiveFavoriteFragment) : Observer<Event<out Effect>> {
    override fun onChanged(it: Event<out Effect>?) {
        it?.consume {
            // requireContext throws if the fragment is detached, and a null tip is simply not
            // shown.
            Tips.ofWithType(
                fragment.requireContext(),
                R.string.sticker_favorites_limit,
                Toast.LENGTH_SHORT
            )?.show()
        }
    }
}
