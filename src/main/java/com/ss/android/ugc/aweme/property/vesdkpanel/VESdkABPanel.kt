/*
 * Builds a debug panel with one row for each property in the vesdkab experiment manager's property
 * map. Each row shows the property's current value and whether that value is local or from the
 * server. Edits go through PropertyItem.setValue, which converts the text by property type and
 * writes it to the manager's local store, keyed by the property. apply() then commits that store.
 * Every method first asks the Robust PatchProxy whether a patch takes over the call, and if so it
 * returns the patch's result instead of running its own body.
 */
package com.ss.android.ugc.aweme.property.vesdkpanel

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.port.`in`.AppContextHolder
import com.ss.android.ugc.aweme.property.ExperimentManager
import com.ss.android.ugc.aweme.property.Property
import com.ss.android.ugc.aweme.property.Property.PropertyType

class VESdkABPanel : ABPanel() {
    /**
     * Built once in init, so it holds only the properties in the map when the panel is
     * constructed.
     */
    private val items: List<Item>
    override fun getItems(): List<Item> {
        return items
    }

    override fun apply() {
        // When PatchProxy reports the call as supported, the patched code has already run and this
        // body is skipped. The same check opens every method in these files.
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 161797).isSupported) {
            return
        }
        val experimentManager = AppContextHolder.vesdkabManager
        // A second check, against ExperimentManager's redirect, guards the commit step inlined
        // below, so a patch on the manager can replace the commit.
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), experimentManager, ExperimentManager.changeQuickRedirect, false, 161690).isSupported) {
            return
        }
        // Commits the local-store writes and removals made by PropertyItem.setValue.
        experimentManager.localStore().commit()
    }

    /**
     * Adapts one Property.Entry to an Item row. It reads through getValueAndSource and writes
     * through the manager's local store.
     */
    class PropertyItem(private val property: Property.Entry) : Item {
        override val key: String
            get() {
                val statusPatch = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 161794)
                if (statusPatch.isSupported) {
                    return statusPatch.result as String
                }
                return property.key()
            }

        override fun setValue(str: String?) {
            if (PatchProxy.proxy(arrayOf<Any?>(str), this, changeQuickRedirect, false, 161791).isSupported) {
                return
            }
            val experimentManager = AppContextHolder.vesdkabManager
            val propertyItem = property
            if (PatchProxy.proxy(arrayOf(propertyItem, str), experimentManager, ExperimentManager.changeQuickRedirect, false, 161693).isSupported) {
                return
            }
            // A null string removes the property's entry from the local store instead of storing
            // anything.
            if (str == null) {
                experimentManager.localStore().remove(propertyItem)
                return
            }
            when (propertyItem.type()) {
                // Any text other than "true" (in any case) is stored as false. Float, Int and Long
                // text that does not parse is ignored, and nothing is stored.
                PropertyType.Boolean -> try {
                    experimentManager.localStore().putBoolean(propertyItem, str.toBoolean())
                } catch (ignored: Exception) {
                }
                PropertyType.String -> experimentManager.localStore().putString(propertyItem, str)
                PropertyType.Float -> str.toFloatOrNull()?.let { experimentManager.localStore().putFloat(propertyItem, it) }
                // For example, "42" stores 42. "4.2" makes toIntOrNull return null, so the store
                // is left untouched.
                PropertyType.Integer -> str.toIntOrNull()?.let { experimentManager.localStore().putInt(propertyItem, it) }
                PropertyType.Long -> str.toLongOrNull()?.let { experimentManager.localStore().putLong(propertyItem, it) }
                else -> {
                }
            }
        }

        /**
         * For a local value 3 this gives "[  local:3 ]", with a red span from index 2 up to, but
         * not including, the closing " ]". A server value gives the same layout with " server:" in
         * grey.
         */
        override val displayText: CharSequence
            get() {
                val patch = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 161795)
                if (patch.isSupported) {
                    return patch.result as CharSequence
                }
                // The second element picks the label and colour: true means a local value.
                val pair = AppContextHolder.vesdkabManager.getValueAndSource(property)
                val value: Any = pair.first
                val local: Boolean = pair.second
                val ssb = SpannableStringBuilder()
                ssb.append("[ ")
                val start = ssb.length
                if (local) {
                    val append = ssb.append(" local:")
                    append.append(value.toString())
                    ssb.setSpan(ForegroundColorSpan(Color.RED), start, ssb.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                } else {
                    val append = ssb.append(" server:")
                    append.append(value.toString())
                    ssb.setSpan(ForegroundColorSpan(Color.GRAY), start, ssb.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                return ssb.append(" ]")
            }

        /**
         * A null query matches every row. Otherwise the test is a case-sensitive substring match
         * on the key, so "fps" matches "max_fps" but not "MAX_FPS".
         */
        override fun match(s: String?): Boolean {
            val statusPatch = PatchProxy.proxy(arrayOf<Any?>(s), this, changeQuickRedirect, false, 161793)
            if (statusPatch.isSupported) {
                return statusPatch.result as Boolean
            }
            return if (s != null) {
                property.key().contains(s)
            } else
                true
        }

        /**
         * Uses the same first element that displayText shows, as plain text without a label or
         * colour.
         */
        override val value: String
            get() {
                val patch = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 161790)
                if (patch.isSupported) {
                    return patch.result as String
                }
                return AppContextHolder.vesdkabManager.getValueAndSource(property).first.toString()
            }
        override val type: ItemType
            get() {
                val statusPatch = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 161792)
                if (statusPatch.isSupported) {
                    return statusPatch.result as ItemType
                }
                // Only Boolean properties get a checkbox. Integer, Long, Float and String
                // properties are all edited as String rows and parsed in setValue.
                return if (property.type() === PropertyType.Boolean) ItemType.CheckBox else ItemType.String
            }

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }

    // Cached views, cleared in onDestroyView()
    private var cache: HashMap<*, *>? = null
    fun clearCache() {
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 161796).isSupported) {
            return
        }
        cache?.clear()
    }

    /**
     * The cache is cleared only after the superclass has torn down the view.
     */
    override fun onDestroyView() {
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 161799).isSupported) {
            return
        }
        super.onDestroyView()
        clearCache()
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    init {
        // Makes one PropertyItem per map entry, in the map's iteration order. Only entry values
        // are kept, because PropertyItem reads the key back from the entry.
        items = AppContextHolder.vesdkabManager.propertyMap().map { PropertyItem(it.value) }
    }
}
