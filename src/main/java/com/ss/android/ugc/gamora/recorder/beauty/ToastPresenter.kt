/*
 * BeautyToaster that shows each message as a short Tips toast; BeautyPanelFactory sets an instance
 * as BeautyManager.toaster.
 */
package com.ss.android.ugc.gamora.recorder.beauty

import android.content.Context
import android.widget.Toast
import com.ss.android.ugc.aweme.tools.beauty.manager.callback.BeautyToaster
import com.ss.android.ugc.tools.view.widget.Tips

class ToastPresenter internal constructor(): BeautyToaster {

	override fun showToast(context: Context, msg: String) {
		Tips.factory.fromText(context, msg, Toast.LENGTH_SHORT).show()
	}
}
