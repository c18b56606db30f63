/*
 * Sets up the simplified-mode editor title bar through the shared toolbar view model.
 * loadToolbarItems publishes four fixed items. onViewCreated wiggles the image inside itemViews[1]
 * whenever a highlight event fires. bindPrompts swaps in a fresh PromptBinder over itemViews and
 * builds a PromptManager from each non-empty prompt view map the view model emits.
 */
package com.ss.android.ugc.gamora.editor.toolbar

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.bytedance.objectcontainer.ObjectContainer
import com.ss.android.ugc.aweme.shortvideo.edit.EditToolbarItemView
import com.ss.android.ugc.gamora.editor.ToolbarItem
import com.ss.android.ugc.gamora.editor.prompt.PromptManager

class SimpleModeTitleBarScene(diContainer: ObjectContainer) : EditTitlebarScene(diContainer) {
    companion object {

    }

    /**
     * Latest PromptManager built in bindPrompts. It stays null until the first non-empty prompt
     * view map arrives and is replaced on every later non-empty one.
     */
    private var promptController: PromptManager? = null

    override fun loadToolbarItems() {
        val toolbarItems = ArrayList<ToolbarItem>()
        val choose_music = ToolbarItem(1, 2130840386, 2131565720, false)
        val save_local = ToolbarItem(5, 2130840385, 2131562969, false)
        val filter =
            ToolbarItem(3, 2130840388, 2131573335, false)
        val caption =
            ToolbarItem(4, 2130840387, 2131568771, false)

        // The order of the add calls sets the list order: music, filter, caption, then save-local,
        // with ids 1, 3, 4 and 5.
        toolbarItems.add(choose_music)
        toolbarItems.add(filter)
        toolbarItems.add(caption)
        toolbarItems.add(save_local)
        toolbarViewModel().setToolbarItems(toolbarItems)
    }

    override fun updateMusicIcon() {
        super.updateMusicIcon()
        toolbarViewModel().updateMusicItem()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        toolbarViewModel().subscribeEvent(
            EditToolbarStateChooseMusicHighlightAnimProperty
        ) {
            // The type check skips the animation when the entry at 1 is null or is not an
            // EditToolbarItemView, since only that type exposes imageView here.
            val chooseMusicView =
                itemViews[1]
            val iv: View? = if (chooseMusicView is EditToolbarItemView) {
                val imageView = chooseMusicView.imageView
                imageView
            } else {
                null
            }

            // Wiggle the music icon twice to draw attention to it
            if (iv != null) {
                val set = AnimatorSet()
                val rotation1: ObjectAnimator =
                    ObjectAnimator.ofFloat(iv, View.ROTATION, 0F, -30F, 0F, 40F, 0F)
                        .setDuration(800)
                rotation1.setStartDelay(200)
                val rotation2: ObjectAnimator =
                    ObjectAnimator.ofFloat(iv, View.ROTATION, 0F, -30F, 0F, 40F, 0F)
                        .setDuration(800)
                rotation2.setStartDelay(800)
                // rotation2's own 800 ms delay counts from the end of rotation1. The timeline is
                // 200 ms idle, the first wiggle until 1000 ms, a pause until 1800 ms, then the
                // second wiggle until 2600 ms.
                set.play(rotation2).after(rotation1)
                set.start()
            }
        }
    }

    override fun bindPrompts() {
        // Releasing the previous binder first keeps only one binder in currentPromptBinder when
        // prompts are bound again.
        currentPromptBinder?.release()
        val promptBinder = PromptBinder(activity as FragmentActivity, toolbarViewModel())
        promptBinder.setViews(itemViews)
        promptBinder.setIcons(itemViews)
        promptBinder.setTitles(itemViews)
        currentPromptBinder = promptBinder
        toolbarViewModel().selectNonNullSubscribe(
            EditToolbarStatePromptTitleBarViewMapProperty
        ) { map ->
            if (map.isNotEmpty()) {
                // The emitted map is copied into a new mutable map before PromptManager gets it.
                // An empty map leaves the existing promptController in place.
                val viewArray = mutableMapOf<Int, View>()
                viewArray.putAll(map)
                promptController = PromptManager(
                    activity as FragmentActivity,
                    viewArray,
                    editViewModel(),
                    toolbarViewModel()
                )
            }
        }
    }
}
