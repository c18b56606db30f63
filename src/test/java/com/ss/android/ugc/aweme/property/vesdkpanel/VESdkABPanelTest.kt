/*
 * Builds a panel item for an integer property with key ve_ab_test_count and default 3. The tests
 * check how setValue and VESdkABPanel.apply change the item's value and display text.
 */
package com.ss.android.ugc.aweme.property.vesdkpanel

import com.ss.android.ugc.aweme.port.`in`.AppServices
import com.ss.android.ugc.aweme.property.Property
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** An edited VE SDK value counts only once the panel applies it; a null edit brings back the server's. */
@RunWith(RobolectricTestRunner::class)
class VESdkABPanelTest {
    private val entry = object : Property.Entry {
        override fun key() = "ve_ab_test_count"
        override fun type() = Property.PropertyType.Integer
        override fun defValue(): Any = 3
    }

    @Before
    fun setUp() {
        AppServices.init(RuntimeEnvironment.getApplication())
    }

    @Test
    fun editIsLocalOnceApplied() {
        val item = VESdkABPanel.PropertyItem(entry)
        item.setValue("5")
        // setValue alone leaves the value at 3; the 5 takes effect only after apply.
        assertEquals("3", item.value)
        // A freshly built panel applies the item's edit, so the pending edit is not tied to one
        // panel instance.
        VESdkABPanel().apply()
        assertEquals("5", item.value)
        assertEquals("[  local:5 ]", item.displayText.toString())
        item.setValue(null)
        VESdkABPanel().apply()
        // Applying a null edit brings back the default 3, now labelled as the server value.
        assertEquals("[  server:3 ]", item.displayText.toString())
    }

    @Test
    fun aValueThatIsNoNumberIsNotTaken() {
        val item = VESdkABPanel.PropertyItem(entry)
        item.setValue("five")
        VESdkABPanel().apply()
        // "five" does not parse as an integer, so after apply the value stays at the default 3.
        assertEquals("3", item.value)
    }
}
