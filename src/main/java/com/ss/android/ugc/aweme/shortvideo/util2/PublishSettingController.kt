/*
 * Helps the publish screen with a dropdown popup and a settings panel held on a controller
 * instance. PanelClickListener builds the panel on the first click and reuses it, while
 * PopupPositionRunnable shows whichever popup has been assigned, computing offsets from its
 * offsetX and the anchor's measured width. Companion helpers build a login bundle, style the
 * status bar and set the permission item's subtitle.
 */
package com.ss.android.ugc.aweme.shortvideo.util2

import android.app.Activity
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.bytedance.ies.dmt.ui.popup.DropdownPopup
import com.gyf.barlibrary.ImmersionBar
import com.ss.android.ugc.aweme.shortvideo.PublishManager
import com.ss.android.ugc.aweme.shortvideo.publish.SettingItem
import com.ss.android.ugc.aweme.shortvideo.ui.PermissionSettingItem
import com.ss.android.ugc.aweme.shortvideo.ui.PublishSettingPanel
import com.ss.android.ugc.aweme.utils.BundleBuilder

class PublishSettingController {
    @JvmField
    var popupWindow: DropdownPopup? = null
    @JvmField
    var settingPanel: PublishSettingPanel? = null

    companion object {
        /**
         * Puts the title under the "login_title" key.
         */
        fun buildLoginBundle(loginTitle: String): Bundle? {
            return BundleBuilder.create().putString("login_title", loginTitle)
                .bundle
        }

        /**
         * Sets the status bar to the bg_dmt color and lets the library switch to dark status bar
         * icons automatically.
         */
        fun setStatusBarColor(activity: Activity) {
            ImmersionBar
                .with(activity)
                .statusBarColor(R.color.bg_dmt)
                .autoStatusBarDarkModeEnable(true)
                .init()
        }

        fun checkServerThenRun(activity: FragmentActivity,  model: PublishManager, runnable: () -> Unit) {
            runnable()
        }

        fun setPermissionSubtitle(permissionSettingItem: PermissionSettingItem) {
            permissionSettingItem.setSubtitle(2131567100)
        }
    }

    class PopupPositionRunnable(
        private val controller: PublishSettingController,
        private val anchor: View,
        private val offsetX: Int
    ): Runnable {
        override fun run() {
            // Does nothing when no popup is set; for example offsetX 200 with an anchor 300 wide
            // passes 50.0 and 100 as the last two arguments.
            controller.popupWindow?.show(
                anchor,
                Gravity.TOP,
                offsetX - 150.0F,
                -offsetX + anchor.measuredWidth
            )
        }
    }

    class PanelClickListener(
        private val controller: PublishSettingController,
        private val activity: Activity,
        private val comments: List<SettingItem>
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            ClickAgent.onClick(v)

            // The panel is built once per controller, so later clicks reuse the activity and items
            // from the first click.
            if (controller.settingPanel == null) {
                controller.settingPanel = PublishSettingPanel(activity, comments)
            }

            controller.settingPanel?.show()
        }
    }
}
