/*
 * Pages a ViewPager over MvCategory items. Each page inflates a layout, wraps it in an MvFeedView
 * bound to that category, and caches the view by position. Later instantiations re-add the cached
 * view instead of inflating again. Creating a new page also sets selectedCategory on the
 * MvViewModel, which is scoped to the activity.
 */
package com.ss.android.ugc.aweme.tools.cutsamemv.feed

import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.PagerAdapter
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.tools.cutsamemv.data.MvCategory

class MvPagerAdapter(val activity: FragmentActivity) : PagerAdapter() {

    private var items: List<MvCategory> = mutableListOf()

    private val viewModel = ViewModelProviders.of(activity).get(MvViewModel::class.java)
    private val viewCache = SparseArray<View>()

    private val inflater by lazy { LayoutInflater.from(activity) }

    /**
     * A null list is ignored and the current items stay. viewCache is left as it is, so each
     * position keeps its earlier view.
     */
    fun setItems(list: List<MvCategory>?) {
        if (list != null) {
            items = list
            notifyDataSetChanged()
        }
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    override fun getCount(): Int {
        return items.size
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view == obj
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return items[position].categoryName
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // Reuse the cached page view when it is not attached to a parent
        val cached = viewCache.get(position)
        // A cached view that still has a parent is not reused. A new view is inflated instead and
        // replaces the cache entry for that position.
        if (cached != null && cached.parent == null) {
            container.addView(cached)
            return cached
        }
        val item = items[position]
        val view = inflater.inflate(R.layout.tools_cut_same_fragment, container, false)
        val feedView = MvFeedView(view, item, activity)
        viewCache.put(position, view)
        container.addView(view)
        feedView.bind()
        viewModel.selectedCategory.value = item
        return view
    }
}
