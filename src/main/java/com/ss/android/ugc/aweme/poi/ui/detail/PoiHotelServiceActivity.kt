/*
 * Shows a hotel's services, facilities, policies and description, fetched by supplier id, in a
 * sheet. onCreate finds the views, wires the back and close buttons, passes itself to the pre-draw
 * helper and shows loading while the request runs on io. A response goes through show, which
 * builds each section's text and hands it to fill; an error switches the status view to its error
 * state. onDestroy disposes the kept subscription so no late result reaches a finished page.
 */
package com.ss.android.ugc.aweme.poi.ui.detail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.bytedance.ies.dmt.ui.widget.DmtStatusView
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.poi.api.PoiHotelServiceApi
import com.ss.android.ugc.aweme.poi.hotel.PoiHotelFeatureDetailResponse
import com.ss.android.ugc.aweme.poi.model.PoiHotelItem
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * A hotel's services, facilities, policies and description, as its supplier gives them
 * (PoiHotelServiceApi): a sheet that slides up over the page it was opened from, closed by its
 * back or close button.
 */
class PoiHotelServiceActivity : AppCompatActivity() {
    private var loading: Disposable? = null
    private lateinit var sheet: View
    private lateinit var statusView: DmtStatusView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.poi_hotel_service_activity)
        sheet = findViewById(R.id.hotel_service_sheet)
        statusView = findViewById(R.id.status_view)
        statusView.setBuilder(DmtStatusView.Builder.createDefaultBuilder(this))
        findViewById<View>(R.id.hotel_service_back).setOnClickListener(BackClickListener(this))
        findViewById<View>(R.id.hotel_service_close).setOnClickListener(CloseClickListener(this))
        PoiHotelServiceActivityPreDrawHelper.dispatchPreDraw(this)

        statusView.showLoading()
        loading = PoiHotelServiceApi.api.getPoiHotelService(intent.getStringExtra(EXTRA_SUPPLIER_ID))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ show(it) }, { statusView.showError() })
    }

    /** The sheet starts below the screen and slides up on the first frame. */
    fun beforePreDraw() {
        // One screen height down puts the sheet just off the bottom edge; on a 2340 px tall screen
        // it starts 2340 px down and slides to 0 in 300 ms.
        sheet.translationY = resources.displayMetrics.heightPixels.toFloat()
        sheet.animate().translationY(0f).setDuration(300).start()
    }

    fun closePage() {
        finish()
    }

    private fun show(response: PoiHotelFeatureDetailResponse) {
        statusView.reset()
        fill(R.id.hotel_service_services, R.id.hotel_service_services_title, names(response.services))
        fill(R.id.hotel_service_facility, R.id.hotel_service_facility_title, names(response.facility))
        val policy = response.policy
        // For example, check-in "14:00", an empty breakfast, a null child rule and pet "No pets"
        // give "14:00\nNo pets"; a null policy gives null and hides the section.
        val rules = if (policy == null) null else listOfNotNull(policy.checkInOut, policy.breakfast, policy.child, policy.pet)
            .filter { it.isNotEmpty() }.joinToString("\n")
        fill(R.id.hotel_service_policy, R.id.hotel_service_policy_title, rules)
        fill(R.id.hotel_service_description, R.id.hotel_service_description_title, response.description)
    }

    /**
     * Names that are null or empty are skipped, so [A, null, "", B] gives "A  ·  B"; a null list
     * gives null.
     */
    private fun names(items: List<PoiHotelItem>?): String? =
        items?.mapNotNull { it.name }?.filter { it.isNotEmpty() }?.joinToString("  ·  ")

    /** A section shows only with something in it. */
    private fun fill(textId: Int, titleId: Int, text: String?) {
        // The title follows its text, so an empty section hides both.
        val visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
        findViewById<TextView>(textId).apply { this.text = text; this.visibility = visibility }
        findViewById<View>(titleId).visibility = visibility
    }

    override fun onDestroy() {
        loading?.dispose()
        super.onDestroy()
    }

    companion object {
        const val EXTRA_SUPPLIER_ID = "supplier_id"

        @JvmStatic
        fun start(context: Context, supplierId: String) {
            val intent = Intent(context, PoiHotelServiceActivity::class.java).putExtra(EXTRA_SUPPLIER_ID, supplierId)
            // Android needs FLAG_ACTIVITY_NEW_TASK to start an activity from a context that is not
            // an Activity, such as the application.
            if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
