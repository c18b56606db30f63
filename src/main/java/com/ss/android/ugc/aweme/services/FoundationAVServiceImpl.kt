package com.ss.android.ugc.aweme.services

import android.app.Activity
import android.app.ActivityOptions
import android.content.Context
import android.content.Intent
import android.view.View
import com.ss.android.ugc.aweme.tools.moment.MomentActivity

/**
 * The video tools' service as other modules reach it through ServiceManager (declared in
 * META-INF/services): opens the moment screen from a moment card, growing out of the card's view.
 */
class FoundationAVServiceImpl : IFoundationAVService {
    override fun startMomentActivity(context: Context, intent: Intent, view: View) {
        intent.setClass(context, MomentActivity::class.java)
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent, ActivityOptions.makeScaleUpAnimation(view, 0, 0, view.width, view.height).toBundle())
    }
}
