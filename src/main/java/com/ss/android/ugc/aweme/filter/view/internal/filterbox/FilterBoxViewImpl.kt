/*
 * Builds the box's views once, in the constructor, inside root and hides root; show rebuilds the
 * rows each time from the view model's filter and shown pairs and then makes root visible.
 * Toggling a switch writes the new state through the view model at once, and only switching a
 * filter off is also pushed to slideEvents. The Done button hides the box and then emits on
 * dismissEvents.
 */
package com.ss.android.ugc.aweme.filter.view.internal.filterbox

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import com.ss.android.ugc.aweme.filter.view.action.FilterListEvent
import com.ss.android.ugc.aweme.filter.view.api.FilterBoxView
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * The filter box in [root]: a row per filter (its icon, name and a switch) and a Done button. Each
 * show lists the filters anew; a filter switched off is reported on [slideEvents].
 */
class FilterBoxViewImpl(
    private val root: ViewGroup,
    val lifecycleOwner: LifecycleOwner,
    private val viewModel: FilterBoxViewModel,
    private val configure: FilterBoxConfigure
) : FilterBoxView {
    /**
     * PublishSubjects pass on only the events sent after a subscriber has subscribed.
     */
    private val slides = PublishSubject.create<FilterListEvent>()
    private val dismisses = PublishSubject.create<Unit>()
    /**
     * Filled by show and cleared there first, so showing the box again does not duplicate rows.
     */
    internal val rows = LinearLayout(root.context)

    init {
        val context = root.context
        val box = LinearLayout(context)
        box.orientation = LinearLayout.VERTICAL
        box.setBackgroundColor(0xF0161823.toInt())
        rows.orientation = LinearLayout.VERTICAL
        val scroll = ScrollView(context)
        scroll.addView(rows)
        // A height of 0 with weight 1 lets the scroll area take all the space left above the Done
        // button.
        box.addView(scroll, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        val done = Button(context)
        done.text = "Done"
        done.setOnClickListener {
            hide()
            // hide runs before the dismissal is emitted, so subscribers find the box already gone.
            dismisses.onNext(Unit)
        }
        box.addView(done)
        root.addView(box, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        // The box stays hidden until show is called.
        root.visibility = View.GONE
    }

    override fun show() {
        rows.removeAllViews()
        val context = root.context
        // A 40 dp icon in pixels: at density 2.0 this gives 80.
        val iconSize = (40 * context.resources.displayMetrics.density).toInt()
        for ((filter, shown) in viewModel.filters()) {
            val row = LinearLayout(context)
            row.orientation = LinearLayout.HORIZONTAL
            val icon = View(context)
            icon.background = GradientDrawable().apply {
                setColor(Color.LTGRAY)
                if (configure.iconConfig.iconCircle) shape = GradientDrawable.OVAL
                else cornerRadius = configure.iconConfig.cornerRadius.toFloat()
            }
            row.addView(icon, LinearLayout.LayoutParams(iconSize, iconSize))
            val name = TextView(context)
            name.text = filter.name
            name.setTextColor(Color.WHITE)
            row.addView(name, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
            val switch = CheckBox(context)
            // The stored state is set before the listener is attached, so it is not written back
            // or reported.
            switch.isChecked = shown
            switch.setOnCheckedChangeListener { _, checked ->
                viewModel.setShown(filter, checked)
                // Switching a filter back on saves the state but emits no event.
                if (!checked) slides.onNext(FilterListEvent(FilterListEvent.Payload(filter)))
            }
            row.addView(switch)
            rows.addView(row)
        }
        root.visibility = View.VISIBLE
    }

    override fun hide() {
        root.visibility = View.GONE
    }

    override fun slideEvents(): Observable<FilterListEvent> = slides

    override fun dismissEvents(): Observable<Unit> = dismisses
}
