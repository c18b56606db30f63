/*
 * Shows a list of district options in a RecyclerView, one text row per option, and reports which
 * row was tapped. The host assigns options and listener. onCreateViewHolder inflates a row, and
 * onBindViewHolder passes the option and the current listener to the holder. The holder then
 * installs a click listener that carries both. Every method first lets a Robust patch take over
 * the call.
 */
package com.ss.android.ugc.aweme.poi.nearby.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.poi.model.rank.PoiRankDistrictOptionStruct

class TypeChooseAdapter : RecyclerView.Adapter<TypeChooseAdapter.TypeChooseHolder>() {
    companion object {
        // Robust hot-patch hook
        @JvmField
        var CHANGE_QUICK_REDIRECT: ChangeQuickRedirect? = null
    }

    /**
     * This is a plain property with no setter logic, so replacing it does not refresh the list on
     * its own. The caller has to notify the adapter after assigning it.
     */
    var options: List<PoiRankDistrictOptionStruct> = emptyList()
    /**
     * Starts as a listener with no effect, so taps made before a real listener is set do nothing.
     */
    var listener: (PoiRankDistrictOptionStruct) -> Unit = NoOpOptionListener

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TypeChooseHolder {
        val result = PatchProxy.proxy(arrayOf(parent, viewType), this, CHANGE_QUICK_REDIRECT, false, 150782)
        if (result.isSupported) {
            return result.result as TypeChooseHolder
        }
        // attachToRoot is false because the RecyclerView adds the row to itself.
        val v = LayoutInflater.from(parent.context).inflate(R.layout.item_distance_choose, parent, false)
        return TypeChooseHolder(v)
    }

    override fun getItemCount(): Int {
        val result = PatchProxy.proxy(arrayOf(), this, CHANGE_QUICK_REDIRECT, false, 150785)
        if (result.isSupported) {
            return result.result as Int
        }
        return options.size
    }

    override fun onBindViewHolder(holder: TypeChooseHolder, position: Int) {
        if (!PatchProxy.proxy(arrayOf(holder, position), this, CHANGE_QUICK_REDIRECT, false, 150784).isSupported) {
            // The listener is read at bind time, so a newly assigned listener only reaches rows
            // bound afterward. position must index into options, which holds while options is not
            // swapped without a notify.
            holder.bind(options[position], listener)
        }
    }

    class TypeChooseHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        companion object {
            // Robust hot-patch hook
            @JvmField
            var CHANGE_QUICK_REDIRECT: ChangeQuickRedirect? = null
        }

        /**
         * Looked up once per holder and reused on every rebind.
         */
        private val nameView = itemView.findViewById<TextView>(R.id.type_name)
        fun bind(option: PoiRankDistrictOptionStruct, listener: (PoiRankDistrictOptionStruct) -> Unit) {
            if (!PatchProxy.proxy(arrayOf(option, listener), this, CHANGE_QUICK_REDIRECT, false, 150780).isSupported) {
                nameView.text = option.name
                // Each bind installs a new click listener that replaces the previous one, so a
                // recycled row reports only the option it currently shows.
                nameView.setOnClickListener(DistrictClickListener(listener, option))
            }
        }

        class DistrictClickListener(private val listener: (PoiRankDistrictOptionStruct) -> Unit,
                                    private val option: PoiRankDistrictOptionStruct) : View.OnClickListener {
            companion object {
                // Robust hot-patch hook
                @JvmField
                var CHANGE_QUICK_REDIRECT: ChangeQuickRedirect? = null
            }

            override fun onClick(view: View) {
                if (PatchProxy.proxy(arrayOf(view), this, CHANGE_QUICK_REDIRECT, false, 150779).isSupported) {
                    return
                }

                // The view goes to ClickAgent before the option bound to this row is passed to the
                // callback.
                ClickAgent.onClick(view)
                listener.invoke(option)
            }
        }
    }

    object NoOpOptionListener : (PoiRankDistrictOptionStruct) -> Unit {
        // Robust hot-patch hook
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        /**
         * Has no body beyond the patch check, so invoking it changes nothing unless a patch claims
         * the call.
         */
        override fun invoke(p1: PoiRankDistrictOptionStruct) {
            if (PatchProxy.proxy(arrayOf(p1), this, changeQuickRedirect, false, 150781).isSupported) {
                return
            }
        }
    }
}
