package com.ss.android.ugc.aweme.shortvideo.countdown

import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.bytedance.als.ComponentApi
import com.bytedance.als.LiveState
import com.bytedance.als.LogicComponent
import com.bytedance.als.Observer
import com.bytedance.objectcontainer.ContainerApi
import com.bytedance.objectcontainer.ObjectContainer
import com.bytedance.scene.Scene
import com.bytedance.scene.group.GroupScene
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.shortvideo.recordcontrol.RecordControlApi
import com.ss.android.ugc.aweme.shortvideo.recordcontrol.RecordControlCoreComponent

/**
 * The record page's countdown component, made by CountDownComponentFactory with the record scene;
 * it serves itself as its CountDownApi. It puts its button on the record root ([CountDownScene]);
 * a tap counts down from three, the seconds left shown big in the middle, and then the record
 * control starts a segment (the shutter's next press ends it).
 */
class CountDownComponent(
    @JvmField val scene: GroupScene,
    private val container: ObjectContainer
) : LogicComponent(), ContainerApi, CountDownApi {

    private val handler = Handler(Looper.getMainLooper())

    /** The seconds left to count, 0 while not counting. */
    @JvmField
    val secondsLeft = LiveState(0)

    override fun provideApi(): ComponentApi = this

    override fun getDiContainer(): ObjectContainer = container

    override fun create() {
        super.create()
        scene.add(R.id.record_root, CountDownScene(this), TAG)
    }

    override fun startCountDown() {
        if (secondsLeft.value != 0) return
        count(COUNT_FROM)
    }

    private fun count(left: Int) {
        secondsLeft.setValue(left)
        if (left == 0) {
            (container.get(RecordControlApi::class.java) as RecordControlCoreComponent).startRecord()
        } else {
            handler.postDelayed({ count(left - 1) }, 1000L)
        }
    }

    override fun destroy() {
        handler.removeCallbacksAndMessages(null)
        super.destroy()
    }

    /** The countdown's button at the end of the record root, and the seconds left in its middle. */
    class CountDownScene(private val component: CountDownComponent) : Scene() {
        private lateinit var number: TextView

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup, savedInstanceState: Bundle?): View {
            val context = inflater.context
            number = TextView(context).apply {
                textSize = 72f
                setTextColor(Color.WHITE)
                visibility = View.GONE
            }
            return FrameLayout(context).apply {
                addView(number, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
                addView(TextView(context).apply {
                    setText(R.string.record_countdown)
                    setTextColor(Color.WHITE)
                    setPadding(24, 16, 24, 16)
                    setOnClickListener { component.startCountDown() }
                }, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END or Gravity.CENTER_VERTICAL))
            }
        }

        override fun onActivityCreated(savedInstanceState: Bundle?) {
            super.onActivityCreated(savedInstanceState)
            component.secondsLeft.observe(this, Observer {
                number.text = it.toString()
                number.visibility = if (it > 0) View.VISIBLE else View.GONE
            })
        }
    }

    companion object {
        const val TAG = "CountDownScene"

        /** The seconds the countdown counts. */
        const val COUNT_FROM = 3
    }
}
