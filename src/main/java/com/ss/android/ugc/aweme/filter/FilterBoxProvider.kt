/*
 * Supplies a filter entry box: createView wraps one centered image-and-text layout, titled by
 * getTitle, in a FrameLayout, and getTitle and isAvailable delegate to FilterBoxHelper with the
 * stored activity and repository. getDefaultFilter picks from the available filters of the
 * repository reached through AppServices, falling back to the group default filter; newInstance is
 * a static factory for Java callers.
 */
package com.ss.android.ugc.aweme.filter

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.ss.android.ttve.utils.UIUtils
import com.ss.android.ugc.aweme.filter.repository.api.FilterRepository
import com.ss.android.ugc.aweme.filter.repository.api.util.FilterGroupUtils
import com.ss.android.ugc.aweme.port.`in`.AppServices
import com.ss.android.ugc.aweme.themechange.base.AVDmtHorizontalImageTextLayout

@Deprecated(message = "delete soon, use com.ss.android.ugc.aweme.filter.view.internal.filterbox.FilterBoxView")
class FilterBoxProvider(
    private val activity: AppCompatActivity,
    private val filterRepository: FilterRepository
) : FilterBoxHost {

    override fun createView(activity: AppCompatActivity): View {
        val context: Context = activity
        val layout = FrameLayout(context)
        val textLayout = AVDmtHorizontalImageTextLayout(context)
        textLayout.setText(getTitle())
        textLayout.setTextSize(15)
        textLayout.setGravity(Gravity.CENTER)
        textLayout.setChangeColor(false)
        textLayout.setImageRes(2130840655)
        // 12dp end padding
        textLayout.setPadding(0, 0, UIUtils.dip2Px(textLayout.context, 12f).toInt(), 0)
        // WRAP_CONTENT with CENTER gravity keeps the text layout at its natural size in the middle
        // of the frame.
        layout.addView(
            textLayout,
            FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.CENTER
            )
        )
        return layout
    }

    override fun getTitle(): String = FilterBoxHelper.title(activity)

    override fun isAvailable(): Boolean = FilterBoxHelper.isAvailable(activity, filterRepository)

    override fun getDefaultFilter(): Filter {
        val filters = AppServices.getInstance().getFilterDependencies().getFilterRepository().filterSource.availableFilters.value
        // Null and empty lists both take the fallback, since the comparison with true fails for
        // null; otherwise the first filter is returned, and the fallback is named with the first
        // string of an array resource.
        return if (filters?.isNotEmpty() == true) filters[0] else FilterGroupUtils.defaultFilter().apply {
            setName(activity.resources.getStringArray(2130903088)[0])
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(activity: AppCompatActivity, filterRepository: FilterRepository): FilterBoxProvider =
            FilterBoxProvider(activity, filterRepository)
    }
}
