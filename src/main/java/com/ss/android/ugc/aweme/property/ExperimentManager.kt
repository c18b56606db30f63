package com.ss.android.ugc.aweme.property

import android.content.Context
import android.content.SharedPreferences
import com.bytedance.ies.abmock.SettingsManager
import com.meituan.robust.ChangeQuickRedirect
import com.ss.android.ugc.aweme.port.`in`.AppServices

/**
 * The experiment values of one table (such as the VE SDK's): each entry answers the value set
 * on this device (its local store) where there is one, else the server's value (the settings,
 * which fall back to the entry's default).
 */
class ExperimentManager(private val storeName: String, entries: List<Property.Entry>) {
    private val properties: Map<String, Property.Entry> = entries.associateByTo(LinkedHashMap()) { it.key() }

    private val localStore by lazy {
        LocalStore(AppServices.getApplication().getSharedPreferences(storeName, Context.MODE_PRIVATE))
    }

    /** The entries by key, in the order they were given. */
    fun propertyMap(): Map<String, Property.Entry> = properties

    fun localStore(): LocalStore = localStore

    /** The entry's value, and true when it comes from the local store. */
    fun getValueAndSource(entry: Property.Entry): Pair<Any, Boolean> {
        localStore.read(entry)?.let { return it to true }
        val settings = SettingsManager.getInstance()
        val key = entry.key()
        val value: Any = when (entry.type()) {
            Property.PropertyType.Boolean -> settings.getBooleanValue(javaClass, key, entry.defValue() as Boolean)
            Property.PropertyType.Integer -> settings.getIntValue(javaClass, key, entry.defValue() as Int)
            Property.PropertyType.Float -> settings.getFloatValue(javaClass, key, entry.defValue() as Float)
            Property.PropertyType.Long -> settings.getStringValue(javaClass, key, entry.defValue().toString()).toLong()
            Property.PropertyType.String -> settings.getStringValue(javaClass, key, entry.defValue() as String)
        }
        return value to false
    }

    /** Values set on this device; the puts and removes are kept until commit. */
    class LocalStore(private val prefs: SharedPreferences) {
        private val editor: SharedPreferences.Editor = prefs.edit()

        fun putBoolean(entry: Property.Entry, value: Boolean) { editor.putBoolean(entry.key(), value) }

        fun putString(entry: Property.Entry, value: String) { editor.putString(entry.key(), value) }

        fun putFloat(entry: Property.Entry, value: Float) { editor.putFloat(entry.key(), value) }

        fun putInt(entry: Property.Entry, value: Int) { editor.putInt(entry.key(), value) }

        fun putLong(entry: Property.Entry, value: Long) { editor.putLong(entry.key(), value) }

        fun remove(entry: Property.Entry) { editor.remove(entry.key()) }

        fun commit() { editor.commit() }

        internal fun read(entry: Property.Entry): Any? {
            val key = entry.key()
            if (!prefs.contains(key)) return null
            return when (entry.type()) {
                Property.PropertyType.Boolean -> prefs.getBoolean(key, false)
                Property.PropertyType.Integer -> prefs.getInt(key, 0)
                Property.PropertyType.Float -> prefs.getFloat(key, 0f)
                Property.PropertyType.Long -> prefs.getLong(key, 0L)
                Property.PropertyType.String -> prefs.getString(key, "")
            }
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
