package com.ss.android.ugc.gamora.recorder.sticker.panel

import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.bytedance.objectcontainer.ComponentProvider
import com.bytedance.objectcontainer.ObjectContainer
import com.bytedance.objectcontainer.ObjectContainerBuilder
import com.bytedance.scene.NavigationSceneUtils
import com.bytedance.scene.group.GroupScene
import com.ss.android.ugc.aweme.sticker.panel.StickerPanelParams
import com.ss.android.ugc.aweme.sticker.panel.StickerPanelState
import com.ss.android.ugc.gamora.recorder.sticker.core.StickerCoreApiComponent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Proxy

/** The record page's sticker panel as its component makes it from the container's factory (the registrar's StickerPanelBuilder). */
@RunWith(RobolectricTestRunner::class)
class StickerPanelBuilderTest {
    class RecordPage : GroupScene() {
        override fun b(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ViewGroup =
            FrameLayout(inflater.context).apply { addView(FrameLayout(context).apply { id = PANEL_ID }) }
    }

    @Test
    fun panelGoesIntoItsContainerIsReadyOnceBoundAndCloseRunsTheHandler() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val parent = RecordPage()
        NavigationSceneUtils.setupWithActivity(activity, RecordPage::class.java, null) { _, name, _ ->
            if (RecordPage::class.java.name == name) parent else null
        }
        var closed = 0
        val core = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(StickerCoreApiComponent::class.java)) { _, _, _ -> null } as StickerCoreApiComponent
        val objects: ObjectContainer = ObjectContainerBuilder()
            .registerInstance(StickerCoreApiComponent::class.java, null, core)
            .registerInstance(StickerPanelState::class.java, null,
                StickerPanelState(params = StickerPanelParams(onCloseClickHandler = { closed++ }), panelHeight = 300))
            .registerSingle(StickerPanelFactory::class.java, null, object : ComponentProvider() {
                override fun create(container: ObjectContainer): Any = StickerPanelBuilder.create(container)
            })
            .build()
        DMTStickerPanelUiComponent(objects, parent, PANEL_ID, activity).onCreate()
        shadowOf(Looper.getMainLooper()).idle()
        val panel: StickerPanelBuilder.PanelScene = parent.findSceneByTag("RecordStickerPanelScene")
        assertSame(parent.findViewById(PANEL_ID), panel.view.parent)
        assertEquals(300, panel.view.layoutParams.height)
        assertSame(core, panel.stickerApi)
        assertEquals(true, panel.getReadyLiveData().value)

        (panel.view as FrameLayout).getChildAt(0).let { (it as Button).performClick() }
        assertEquals(1, closed)
    }

    companion object {
        const val PANEL_ID = 0x7f0aa001
    }
}
