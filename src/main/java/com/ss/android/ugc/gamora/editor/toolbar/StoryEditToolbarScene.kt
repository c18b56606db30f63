/*
 * Builds the story editor toolbar. loadToolbarItems assembles items based on the edit view model's
 * capabilities and on EditPageUIAdjustment, and e() then hides the music item if music cannot be
 * chosen. onViewCreated may mount a separate music scene, wires a two-wiggle animation on the
 * music icon, and caps the scroll container height from the bottom bar height. updateMusicIcon and
 * bindPrompts adjust icons after the base class runs.
 */
package com.ss.android.ugc.gamora.editor.toolbar

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.bytedance.common.utility.UIUtils
import com.bytedance.objectcontainer.ObjectContainer
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.experiment.EnableSaveLocalInQuickPublishExperiment
import com.ss.android.ugc.aweme.property.EditPageUIAdjustment
import com.ss.android.ugc.aweme.property.EnableLightCameraExperiment
import com.ss.android.ugc.aweme.property.RecordConfig
import com.ss.android.ugc.aweme.shortvideo.edit.EditToolbarItemView
import com.ss.android.ugc.aweme.shortvideo.edit.MaxHeightScrollView
import com.ss.android.ugc.aweme.shortvideo.edit.autoenhance.AutoEnhanceConfig
import com.ss.android.ugc.aweme.shortvideo.widget.interpolator.CubicBezierInterpolator
import com.ss.android.ugc.gamora.editor.EditUtils
import com.ss.android.ugc.gamora.editor.ToolbarItem

class StoryEditToolbarScene(diContainer: ObjectContainer) : EditTitlebarScene(diContainer) {
    companion object {}
    override fun loadToolbarItems() {
        val toolbarItems = ArrayList<ToolbarItem>()
        // The music item (id 1) is listed only when EditPageUIAdjustment is 2. With value 1,
        // onViewCreated mounts StoryChooseMusicScene instead.
        if (EditPageUIAdjustment.value == 2) {
            toolbarItems.add(ToolbarItem(1, IconResolver.getIconResId(1, 2), 2131565720))
        }
        // Read once because it gates two items: id 2 and the auto-enhance item 9 appear only when
        // this is false.
        val isSingleRecord = editViewModel().isSingleRecord()
        // Every item uses icon variant 2, the same variant updateMusicIcon picks while music is
        // off.
        toolbarItems.add(ToolbarItem(3, IconResolver.getIconResId(3, 2), 2131573335))
        toolbarItems.add(ToolbarItem(4, IconResolver.getIconResId(4, 2), 2131568771))
        if (!isSingleRecord) {
            toolbarItems.add(ToolbarItem(2, IconResolver.getIconResId(2, 2), 2131562532))
        }
        toolbarItems.add(ToolbarItem(5, IconResolver.getIconResId(5, 2), 2131562969))
        if (editViewModel().canCrop()) {
            toolbarItems.add(ToolbarItem(13, IconResolver.getIconResId(13, 2), 2131562472))
        }
        if (AutoEnhanceConfig.isSupported() && !isSingleRecord) {
            toolbarItems.add(ToolbarItem(9, IconResolver.getIconResId(9, 2), 2131559427))
        }
        if (editViewModel().canShowDate()) {
            toolbarItems.add(ToolbarItem(6, IconResolver.getIconResId(6, 2), 2131559484))
        }
        if (editViewModel().canChangeSpeed()) {
            toolbarItems.add(ToolbarItem(11, IconResolver.getIconResId(11, 2), 2131559397))
        }
        if (editViewModel().canEditSequence() || editViewModel().canEditSegments() || editViewModel().canEditLayers()) {
            toolbarItems.add(ToolbarItem(7, IconResolver.getIconResId(7, 2), 2131568551))
        }

        toolbarViewModel().setToolbarItems(toolbarItems)
    }

    override fun e(savedInstanceState: Bundle?) {
        super.e(savedInstanceState)
        // Item 1 is hidden rather than dropped from the list, so the list itself stays unchanged
        // when music cannot be chosen.
        if (!editViewModel().canChooseMusic()) {
            toolbarViewModel().setItemVisible(1, false)
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With EditPageUIAdjustment 1, the music picker lives in its own scene under R.id.edit,
        // and only when choosing music is allowed.
        if (EditPageUIAdjustment.value == 1) {
            if (editViewModel().canChooseMusic()) {
                add(R.id.edit, StoryChooseMusicScene(diContainer), "StoryChooseMusicScene")
            }
        }
        toolbarViewModel().subscribeEvent(EditToolbarStateChooseMusicHighlightAnimAltProperty) {
            val imageView: ImageView? = run {
                run {
                    val chooseMusicView =
                        itemViews[1]
                    if (chooseMusicView is EditToolbarItemView) {
                        chooseMusicView.imageView
                    } else {
                        null
                    }
                }

            }
            // Wiggle the music icon twice to draw attention to it
            if (imageView != null) {
                val set = AnimatorSet()
                val rotation1: ObjectAnimator =
                    ObjectAnimator.ofFloat(imageView, View.ROTATION, 0F, -25F, 25F, 0F)
                        .setDuration(600)
                rotation1.setStartDelay(200)
                val rotation2: ObjectAnimator =
                    ObjectAnimator.ofFloat(imageView, View.ROTATION, 0F, -25F, 25F, 0F)
                        .setDuration(600)
                rotation2.setStartDelay(500)
                // Both rotations use control points 0.25, 0.1, 0.25, 1, the common CSS ease curve,
                // so each swing speeds up quickly and settles slowly.
                rotation1.setInterpolator(
                    CubicBezierInterpolator(
                        0.25f,
                        0.1f,
                        0.25f,
                        1f
                    )
                )
                rotation2.setInterpolator(
                    CubicBezierInterpolator(
                        0.25f,
                        0.1f,
                        0.25f,
                        1f
                    )
                )
                // rotation1 idles 200 ms, then swings until 800 ms. rotation2 waits its 500 ms
                // after that and runs from 1300 to 1900 ms.
                set.play(rotation2).after(rotation1)
                set.start()
            }
        }
        toolbarViewModel().selectSubscribe(EditToolbarState::bottomHeight) { bottomHeight ->
            if (bottomHeight == null) {
                // Null heights are ignored, so the scroll view keeps its previous cap until a
                // height arrives.
                return@selectSubscribe
            }
            val sv = requireView().findViewById<MaxHeightScrollView>(R.id.sv_container)
            // This deducts 84 dp under the same two checks that gate StorySaveVideoToLocalScene in
            // SimpleModeToolbarComponent.
            val hasSaveTips = EnableSaveLocalInQuickPublishExperiment.isEnable && RecordConfig.shouldSaveUploadVideo()
            val tipsHeight = if (hasSaveTips) 84f else 0f
            // Available height in dp is the screen minus the bottom bar, minus fixed 28.5 and 56
            // dp, minus the tips height. For example, 800 - 200 - 28.5 - 56 - 84 = 431.5.
            val heightDp =
                UIUtils.px2dip(activity, UIUtils.getScreenHeight(activity).toFloat()) - UIUtils.px2dip(
                    activity,
                    bottomHeight.toFloat()
                ) - 28.5f - 56.0f - tipsHeight
            // The row count is truncated before multiplying, so 431.5 becomes 20 + 6 * 60 = 380,
            // whole 60 dp rows.
            val realHeightDp = 20f + ((heightDp - 20f) / 60f).toInt() * 60f
            if (activity != null) {
                val heightLog = "maxHeightFromScreenDp: $heightDp, realMaxHeightDp: $realHeightDp"
            }
            // Truncation goes toward zero, so any heightDp strictly between -40 and 80 yields 20
            // dp. Only lower values produce a cap below 20.
            sv.setMaxHeightDp(realHeightDp.toInt())
        }
    }

    override fun updateMusicIcon() {
        super.updateMusicIcon()
        // Only in mode 2 does the toolbar hold a music item to refresh.
        if (EditPageUIAdjustment.value == 2) {
            toolbarViewModel().updateMusicItem()
        }
        // The icon uses variant 1 while music is on and variant 2 otherwise. The !! throws if the
        // drawable cannot be loaded.
        if (EditUtils.isMusicOn(editViewModel().currentMusic(), editViewModel().musicPath())) {
            toolbarViewModel().setMusicIcon(ContextCompat.getDrawable(requireActivity(), IconResolver.getIconResId(1, 1))!!)
        } else {

            toolbarViewModel().setMusicIcon(ContextCompat.getDrawable(requireActivity(), IconResolver.getIconResId(1, 2))!!)
        }
    }

    override fun bindPrompts() {
        super.bindPrompts()
        // The return exits bindPrompts, not just the let block, when imageView is not an
        // ImageView. A null cameraLayout or imageView skips the icon change.
        cameraLayout?.imageView?.let {
            if (it !is ImageView) {
                return
            }
            it.setImageResource(if (EnableLightCameraExperiment.isEnable) 2130840555 else 2130840087)
        }

    }

}
