/*
 * Connects game stickers to the recorder's sticker core, with collaborators taken from the object
 * container. create forwards effect messages to the activity-scoped GameResultViewModel and resets
 * the repository's extra and third-party filters for the current mode. It also adds a selection
 * interceptor and registers handlers built around a lazily created GameHandler. destroy clears the
 * subscription and removes those handlers. The component also serves as its own
 * StickerLogicProvider API.
 */
package com.ss.android.ugc.gamora.recorder.sticker.game

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders
import com.bytedance.als.ComponentApi
import com.bytedance.als.LogicComponent
import com.bytedance.als.MutableSafeLiveData
import com.bytedance.als.SafeLiveData
import com.bytedance.creativex.recorder.filter.core.FilterRecorder
import com.bytedance.objectcontainer.ContainerApi
import com.bytedance.objectcontainer.ObjectContainer
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.shortvideo.beauty.RecordBeautyView
import com.ss.android.ugc.aweme.shortvideo.ui.component.CameraComponent
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.sticker.presenter.handler.HandlerChain
import com.ss.android.ugc.aweme.sticker.repository.filter.ExtraEffectFilter
import com.ss.android.ugc.aweme.sticker.repository.filter.ThirdPartyEffectFilter
import com.ss.android.ugc.aweme.sticker.select.interceptor.StickerSelectionInterceptor
import com.ss.android.ugc.aweme.sticker.types.game.GameResultViewModel
import com.ss.android.ugc.aweme.sticker.presenter.handler.GameStickerHandler
import com.ss.android.ugc.gamora.recorder.sticker.core.StickerCoreApiComponent
import com.ss.android.ugc.gamora.recorder.sticker.sticker_core.handler.DefaultStickerHandlerFactory
import com.ss.android.ugc.tools.utils.RxUtils
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

class GameStickerLogicComponent(
    private val diContainer: ObjectContainer
) : LogicComponent(), StickerLogicProvider, ContainerApi {

    val apiComponent: StickerLogicProvider = this

    /**
     * Shared with GameHandler and exposed read-only through getStickerStateData.
     */
    private val stickerStateLiveData = MutableSafeLiveData<ShowEffect>()

    override fun getStickerStateData(): SafeLiveData<ShowEffect> = stickerStateLiveData

    /**
     * Kept so that destroy removes the same instances create added; a field stays null if the
     * factory returns null.
     */
    private var primaryHandler: HandlerChain? = null

    private var secondaryHandler: HandlerChain? = null

    /**
     * Each read goes through the delegate to the container's lazy handle rather than a field
     * cached here.
     */
    private val stickerApiComponent: StickerCoreApiComponent by StickerApiComponentDelegate(
        diContainer.getLazy(StickerCoreApiComponent::class.java, null)
    )

    /**
     * Fetched at construction, so the container must already hold the activity and the
     * ShortVideoContext.
     */
    private val activity = diContainer.get(FragmentActivity::class.java, null)

    private val shortVideoContext = diContainer.get(ShortVideoContext::class.java, null)

    /**
     * Built on the first read of gameHandler, which happens in create when the handler is passed
     * to the factory. The camera, beauty view and filter recorder are fetched only at that point.
     */
    private val gameHandlerLazy = lazy {
        GameHandler(
            activity = activity,
            cameraComponent = diContainer.get(CameraComponent::class.java, null),
            beautyView = diContainer.get(RecordBeautyView::class.java, null),
            filterRecorder = diContainer.get(FilterRecorder::class.java, null),
            stickerCoreApiComponent = stickerApiComponent,
            shortVideoContext = shortVideoContext,
            stickerStateLiveData = stickerStateLiveData
        )
    }

    private val gameHandler: GameStickerHandler by gameHandlerLazy

    private val disposables = CompositeDisposable()

    override fun create() {
        super.create()
        // Scoped to the activity, so other observers in the same activity see the same game data.
        val gameResultViewModel = ViewModelProviders.of(activity).get(GameResultViewModel::class.java)
        stickerApiComponent.recorderEffectMessages()
            .subscribe({ (_, message) ->
                val messageType = message.messageType
                val messageExJsonStr = message.arg1
                // Types 4099 or 49 post a Pair of true and the message's arg1 as a game result.
                if (messageType == 4099 || messageType == 49) {
                    gameResultViewModel.getGameResultData().postValue(android.util.Pair(true, messageExJsonStr))
                }
                // Type 4104 posts the type number itself as a game message; a single message can
                // match at most one of these branches.
                if (messageType == 4104) {
                    gameResultViewModel.getGameMessageData().postValue(messageType)
                }
            }, RxUtils.ERROR_CONSUMER)
            .addTo(disposables)

        stickerApiComponent
            .stickerPresenter()
            .repository().stickerRepository()
            .getRepository().getObserver().apply {
                // Both filter types are removed first, so a repeated create does not leave
                // duplicates behind.
                removeIf {
                    it is ExtraEffectFilter || it is ThirdPartyEffectFilter
                }

                if (shortVideoContext.isDuet() || shortVideoContext.isReaction() || shortVideoContext.isStitchMode()) {
                    add(ExtraEffectFilter())
                }

                // Example: duet mode adds both filters, MV mode adds only ThirdPartyEffectFilter,
                // and a recording in none of these modes adds neither.
                if (shortVideoContext.isDuet() || shortVideoContext.isMv || shortVideoContext.isReaction() || shortVideoContext.isGreenScreen() || shortVideoContext.isStitchMode()) {
                    add(ThirdPartyEffectFilter())
                }

            }

        // The interceptor is given this dispatcher's own request function, so it can send requests
        // back through the same dispatcher.
        stickerApiComponent.requestDispatcher().run {
            addInterceptor(
                StickerSelectionInterceptor(activity, stickerApiComponent.getStickerDataSource(), shortVideoContext, this::request)
            )
        }

        // A factory registered in the container takes priority; otherwise the default factory
        // builds handlers from the same container.
        val stickerHandlerFactory =
            diContainer.getOrNull(StickerHandlerFactory::class.java, null) ?: DefaultStickerHandlerFactory(diContainer)
        primaryHandler = stickerHandlerFactory.createPrimaryHandler(stickerApiComponent, gameHandler)
        secondaryHandler = stickerHandlerFactory.createSecondaryHandler(stickerApiComponent, gameHandler)
        primaryHandler?.let {
            stickerApiComponent.addHandler(it)
        }
        secondaryHandler?.let {
            stickerApiComponent.addHandler(it)
        }
    }

    /**
     * True only when a view with this id exists in the activity and is VISIBLE; a missing view
     * gives false.
     */
    override fun isGameGuideVisible(): Boolean {
        val guideUl = activity.findViewById<View>(R.id.is_need_show_game_sticker_guide)
        return guideUl?.visibility == View.VISIBLE
    }

    override fun destroy() {
        super.destroy()
        // Clearing disposes the effect message subscription, so nothing more is posted to the view
        // model after destruction.
        disposables.clear()
        primaryHandler?.let {
            stickerApiComponent.removeHandler(it)
        }
        secondaryHandler?.let {
            stickerApiComponent.removeHandler(it)
        }
    }

    override fun getContainer(): ObjectContainer = diContainer

    override fun provideApi(): ComponentApi = apiComponent
}
