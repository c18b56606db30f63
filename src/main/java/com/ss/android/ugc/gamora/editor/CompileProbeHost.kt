/*
 * Sets up and runs a video compile probe for one edit session, reporting its result back to that
 * session. CompileProbeSolver parses a JSON config into the host. ProbeStarter builds a
 * ProbeStateMachine once, wired to three callbacks: RealStartAction, ManualCancelAction and
 * OnResultAction. RealStartAction subscribes to the Single from CreateStartProbeSingle. That
 * Single calls VEEditor.compileProbe on an IO thread and maps the listener's code to a result or a
 * ProbeException, which then reaches the state machine on the main thread. The start and cancel
 * actions share one Disposable reference, and the start path needs config to be set first.
 */
package com.ss.android.ugc.gamora.editor

import android.util.Log
import com.ss.android.ugc.aweme.port.`in`.AppServices
import com.ss.android.ugc.aweme.property.VESynthesisSettings
import com.ss.android.ugc.aweme.shortvideo.edit.CompileProbeConfig
import com.ss.android.ugc.aweme.shortvideo.edit.CompileProbePaths
import com.ss.android.ugc.aweme.shortvideo.edit.CompileProbeResult
import com.ss.android.ugc.aweme.shortvideo.edit.EditSession
import com.ss.android.ugc.aweme.shortvideo.edit.VideoSizeUtils
import com.ss.android.vesdk.VEEditor
import com.ss.android.vesdk.VEListener
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import kotlin.jvm.internal.Ref

class CompileProbeHost(videoModel: EditSession) {

    /**
     * Stays null until CompileProbeSolver parses a non-empty config string. The probe subscriber
     * dereferences it with !!, so it must be set before a start.
     */
    private var config: CompileProbeConfig? = null
    /**
     * Created lazily by ProbeStarter. The result and error consumers use safe calls, so outcomes
     * that arrive while it is null are dropped.
     */
    private var stateMachine: ProbeStateMachine? = null

    // Shared between the start and the cancel action so a running probe can be disposed.
    private val startTask = Ref.ObjectRef<Disposable?>()

    /**
     * These helpers hold references to the host or to shared refs rather than copies, so they see
     * later changes to config and stateMachine.
     */
    private var solveCompileProbeConfig = CompileProbeSolver(this)
    private var videoSquareCheck = VideoSquareCheck(videoModel)
    private var createStartProbeSingle = CreateStartProbeSingle(this, videoModel)
    private var realStart = RealStartAction(this, startTask, createStartProbeSingle)
    private var manualCancelAction = ManualCancelAction(startTask)
    private var onResult = OnResultAction(videoModel)

    private var probeStarter = ProbeStarter(this, realStart, manualCancelAction, onResult)

    companion object {
        private const val TAG = "CompileProbeHost"

        fun log(message: String) {
            log(message, false)
        }

        // Important messages are logged at info level and all others at debug level.
        fun log(message: String, important: Boolean) {
            if (important) {
                Log.i(TAG, message)
            } else {
                Log.d(TAG, message)
            }
        }
    }

    class CompileProbeSolver(private val host: CompileProbeHost) : () -> Unit {
        override fun invoke() {
            // A null or empty value leaves any earlier config untouched.
            val configString =
                com.ss.android.ugc.aweme.property.CompileProbeConfig.getValue()
            if (configString.isNullOrEmpty()) {
                return
            }
            // A parse failure is only logged, and config keeps its previous value. The log line
            // below still runs and prints that value.
            try {
                host.config = AppServices.instance().gson()
                    .fromJson(configString, CompileProbeConfig::class.java)
            } catch (e: Exception) {
                log("solveCompileProbeConfig failed: $configString")
            }
            log("solveCompileProbeConfig config: ${host.config}", true)
        }
    }

    class VideoSquareCheck(private val videoModel: EditSession) : () -> Boolean {
        override fun invoke(): Boolean {
            val videoSize =
                VideoSizeUtils.getVideoSize(videoModel, false)
            // Compares the sums of the sides, not each side. A 720x1280 session against a 1280x720
            // computed size gives 2000 == 2000, which is true.
            return videoModel.videoWidth() + videoModel.videoHeight() ==
                videoSize.width + videoSize.height
        }
    }

    class CreateStartProbeSingle(
        private val host: CompileProbeHost,
        private val videoModel: EditSession
    ) : () -> Single<CompileProbeResult> {

        override fun invoke(): Single<CompileProbeResult> {
            // Each invoke makes a fresh start-time cell shared by the subscriber and the
            // elapsed-time provider, so separate Singles do not share timing.
            val probeStartTime = Ref.LongRef()
            probeStartTime.element = 0L

            return Single.create(CompileProbeSubscriber(this, probeStartTime, ElapsedTimeProvider(probeStartTime)))
        }

        class ElapsedTimeProvider(private val probeStartTime: Ref.LongRef) : () -> Int {
            override fun invoke(): Int {
                // Subtracts the start time that subscribe stamped. With a start of 1000 and now at
                // 1350 it returns 350. The Long result is truncated to Int.
                return (System.currentTimeMillis() - probeStartTime.element).toInt()
            }
        }

        class CompileProbeSubscriber(
            private val creator: CreateStartProbeSingle,
            private val startTime: Ref.LongRef,
            private val elapsedTimeProvider: ElapsedTimeProvider
        ) : SingleOnSubscribe<CompileProbeResult> {

            override fun subscribe(emitter: SingleEmitter<CompileProbeResult>) {
                // Cancels any probe still running in the engine before this one starts.
                VEEditor.cancelCompileProbe()
                val videoSize =
                    VideoSizeUtils.getVideoSize(creator.videoModel, false)
                // The start is stamped just before the engine call, so elapsed time covers the
                // probe itself and not the size lookup.
                startTime.element = System.currentTimeMillis()
                val probeCode =
                    VEEditor.compileProbe(
                        creator.videoModel.previewInfo?.videoList?.get(0)?.videoPath ?: "",
                        CompileProbePaths.outputPath(),
                        videoSize.width,
                        videoSize.height,
                        creator.host.config!!.startPointMs,
                        creator.host.config!!.endPointMs,
                        SynthesisSettingsGetter.invoke(),
                        CompileProbeListener(this, emitter)
                    )
                // A non-zero return means the probe did not start. tryOnError is used so that an
                // emitter that has already finished or been disposed is left alone.
                if (probeCode != 0) {
                    emitter.tryOnError(ProbeException(ProbeState.Failure.Error.Start(probeCode)))
                }
            }

            class CompileProbeListener(
                private val subscriber: CompileProbeSubscriber,
                private val emitter: SingleEmitter<CompileProbeResult>
            ) : VEListener.i {
                /**
                 * Only code 0 yields a result. The score and wait values are stored as reported,
                 * along with the elapsed time at the moment of the callback.
                 */
                override fun a(code: Int, wait: Int, score: Float) {
                    when (code) {
                        // -10000 is reported when the probe was aborted
                        -10000 -> {
                            emitter.tryOnError(ProbeException(ProbeState.Failure.Cancelled.Manual(code)))
                        }
                        0 -> {
                            emitter.onSuccess(
                                CompileProbeResult(
                                    info = CompileProbeResult.Info(
                                        CompileProbeResult.Status.SUCCESS,
                                        code
                                    ),
                                    stats = CompileProbeResult.Stats(
                                        wait = wait,
                                        score = score,
                                        elapsedTimeMs = subscriber.elapsedTimeProvider.invoke()
                                    )
                                )
                            )
                        }
                        else -> {
                            // Any other code becomes a listener error that carries that code,
                            // which keeps it apart from start-time failures.
                            emitter.tryOnError(ProbeException(ProbeState.Failure.Error.Listener(code)))
                        }
                    }
                }
            }
        }

        object SynthesisSettingsGetter : () -> String {
            override fun invoke(): String {
                return VESynthesisSettings.getValue()
            }
        }
    }

    class RealStartAction(
        private val host: CompileProbeHost,
        private val startTask: Ref.ObjectRef<Disposable?>,
        private val createStartProbeSingle: CreateStartProbeSingle
    ) : () -> Unit {

        override fun invoke() {
            log("Start", true)
            // compileProbe runs on the IO scheduler, and the consumers run on the main thread.
            // Storing the Disposable here is what lets ManualCancelAction stop delivery.
            startTask.element = createStartProbeSingle.invoke()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    ProbeResultConsumer(this),
                    ProbeErrorConsumer(this)
                )
        }

        class ProbeResultConsumer(private val realStart: RealStartAction) :
            Consumer<CompileProbeResult> {
            override fun accept(result: CompileProbeResult) {
                realStart.host.stateMachine?.onResult(result)
            }
        }

        class ProbeErrorConsumer(private val realStart: RealStartAction) :
            Consumer<Throwable> {
            override fun accept(err: Throwable) {
                // ProbeExceptions already carry their failure state. Any other throwable is
                // wrapped as a message failure, with a fixed text when it has no message.
                if (err is ProbeException) {
                    realStart.host.stateMachine?.fail(err.failed)
                } else {
                    realStart.host.stateMachine?.fail(
                        ProbeState.Failure.Error.Message(err.message ?: "FailedNoMessage")
                    )
                }
            }
        }
    }

    class ManualCancelAction(private val startTask: Ref.ObjectRef<Disposable?>) : () -> Unit {

        override fun invoke() {
            log("ManualCancel", true)
            // Disposing first means a later abort callback from the engine finds the emitter
            // disposed, so tryOnError drops it and no consumer runs.
            startTask.element?.dispose()
            VEEditor.cancelCompileProbe()
        }
    }

    class OnResultAction(private val videoModel: EditSession) : (CompileProbeResult) -> Unit {
        override fun invoke(result: CompileProbeResult) {
            log("onResult: $result", true)
            // Writes the result onto the shared edit session, where other code reads it.
            videoModel.compileProbeResult = result
        }
    }

    class ProbeStarter(
        private val host: CompileProbeHost,
        private val realStart: RealStartAction,
        private val manualCancel: ManualCancelAction,
        private val onResult: OnResultAction
    ) : () -> Unit {
        override fun invoke() {
            // Only the first call builds the machine, and later calls keep it. The lambdas forward
            // to the actions passed into this class.
            if (host.stateMachine == null) {
                host.stateMachine = ProbeStateMachine(
                    start = {
                        realStart()
                    },
                    manualCancel = {
                        manualCancel()
                    },
                    onResult = { result ->
                        onResult(result)
                    }
                )
            }
        }
    }
}
