/*
 * Runs the record page's reuse component inside a real activity. A FragmentActivity hosts a
 * one-scene navigation whose root is a prebuilt RecordPage. The component is created against that
 * page with an object container that supplies a PlanCUIComponent, and the main looper is drained
 * before the test inspects it. The music sticker AB value, set before start, decides whether
 * musicStickerScene is filled or left null. The After hook clears the mock, so a test that sets no
 * value starts with no style.
 */
package com.ss.android.ugc.aweme.shortvideo.reuse

import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.bytedance.ies.abmock.ABMockManager
import com.bytedance.jedi.arch.JediViewModelProviders
import com.bytedance.objectcontainer.ObjectContainerBuilder
import com.bytedance.scene.NavigationSceneUtils
import com.bytedance.scene.group.GroupScene
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.setting.MainReuseMusicStickerAB
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.shortvideo.component.PlanCUIApiComponent
import com.ss.android.ugc.aweme.shortvideo.component.PlanCUIComponent
import com.ss.android.ugc.gamora.recording.RecordingContext
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The record page's reuse bar: with style A on, the component adds the music sticker scene to the
 * page's reuse container and the bound reuse model's music shows on it; with no style, no scene.
 */
@RunWith(RobolectricTestRunner::class)
class MainReuseUIComponentTest {
    /**
     * Builds the page's view as a FrameLayout holding one child with the
     * cev_main_reuse_music_sticker id, so the page offers the container the reuse bar places its
     * scene into.
     */
    class RecordPage : GroupScene() {
        override fun b(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ViewGroup =
            FrameLayout(inflater.context).apply { addView(FrameLayout(context).apply { id = R.id.cev_main_reuse_music_sticker }) }
    }

    /**
     * Runs after every test, so a style set by one test does not carry into the next.
     */
    @After
    fun clear() = ABMockManager.getInstance().clear()

    private fun start(): Pair<FragmentActivity, MainReuseUIComponent> {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val page = RecordPage()
        // The factory answers only RecordPage's class name and returns the instance built above,
        // so the test holds the very scene the activity shows; any other name gets null.
        NavigationSceneUtils.setupWithActivity(activity, RecordPage::class.java, null) { _, name, _ ->
            if (RecordPage::class.java.name == name) page else null
        }
        page.H().a("record_env_context", RecordingContext().apply { shortVideoContext = ShortVideoContext() })
        val container = ObjectContainerBuilder().build()
        val planC = PlanCUIComponent(container)
        // The component gets its own container holding planC under PlanCUIApiComponent with a null
        // name; the empty container built just before only feeds PlanCUIComponent's constructor.
        val component = MainReuseUIComponent(page, ObjectContainerBuilder()
            .registerInstance(PlanCUIApiComponent::class.java, null, planC).build())
        component.create()
        // Drains work posted during setup and create, so musicStickerScene reflects the finished
        // setup when the caller reads it.
        shadowOf(Looper.getMainLooper()).idle()
        return activity to component
    }

    @Test
    fun styleAShowsTheReusedMusic() {
        ABMockManager.getInstance().setValue("main_reuse_music_sticker", MainReuseMusicStickerAB.STYLE_A)
        val (activity, component) = start()
        // The !! fails the test here if style A produced no scene.
        val scene = component.musicStickerScene!!
        // The view model is scoped to the activity; of the model's four arguments only the music
        // path is set.
        JediViewModelProviders.of(activity).get(MainReuseViewModel::class.java)
            .bindModel(MainReuseModel(null, null, "/music.mp3", null))
        shadowOf(Looper.getMainLooper()).idle()

        val title = scene.requireView().findViewById<TextView>(R.id.tv_count_down_reuse_banner_title)
        // The banner title must read the reuse_music string once the bound music has reached the
        // scene.
        assertEquals(activity.getString(R.string.reuse_music), title.text.toString())
    }

    @Test
    fun noStyleAddsNoScene() {
        // No AB value is set, so start runs with the mock as the After hook left it.
        assertNull(start().second.musicStickerScene)
    }
}
