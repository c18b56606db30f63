/*
 * Provides the media-choose callbacks that start MV template flows. One opens the detail page for
 * a single template, one launches the template navigator with a chosen effect, and one starts
 * cut-same editing, whose result MvPublishResultHandler turns into a publish intent. Each
 * onSuccess checks the context type, calls MediaChooseHelper.prepare, then navigates. Each
 * onFailure shows the same failure toast. A no-op observer of MvOperationResult is also provided.
 */
package com.ss.android.ugc.aweme.tools.mvtemplate

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.mediachoose.music.MediaChooseHelper
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.MediaChooseLauncher.IMediaChooseLaunchCallback
import com.ss.android.ugc.aweme.tools.cutsamemv.CutSameMvManager
import com.ss.android.ugc.aweme.tools.cutsamemv.cache.CutSameMvCache
import com.ss.android.ugc.aweme.tools.cutsamemv.data.MvCategory
import com.ss.android.ugc.aweme.tools.cutsamemv.data.MvItemProvider
import com.ss.android.ugc.aweme.tools.cutsamemv.data.MvOperationResult
import com.ss.android.ugc.aweme.tools.cutsamemv.detail.MvDetailActivity
import com.ss.android.ugc.aweme.tools.cutsamemv.feed.MvViewModel
import com.ss.android.ugc.aweme.tools.cutsamemv.model.CutsameCategoryManager
import com.ss.android.ugc.aweme.tools.cutsamemv.model.MvItem
import com.ss.android.ugc.aweme.tools.mvtemplate.cutsame.CutSameManager2
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.tools.view.widget.TipToast
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

internal object MvTemplateEntry {

  internal class MvDetailLaunchCallback(private val context: Context,
                                        private val shortVideoContext: ShortVideoContext,
                                        private val item: MvItem) : IMediaChooseLaunchCallback {

    // Opens the MV detail page showing only the given template
    override fun onSuccess() {
      // ViewModelProviders.of needs a FragmentActivity, so for any other context this does
      // nothing.
      if (context !is FragmentActivity) {
        return
      }
      MediaChooseHelper.prepare(context)
      val key = MvCategory(88, "经典", 0)
      val categoryManager = CutsameCategoryManager(context)
      val viewModel = ViewModelProviders.of(context).get(MvViewModel::class.java)
      // The global service is replaced here, before the detail activity is started.
      CutSameMvManager.service = CutSameMvController(shortVideoContext)
      // The pair is written to the activity-scoped view model, so anything using this activity's
      // MvViewModel reads the same key and item.
      viewModel.getSelectedMv().value = Pair(key, item)
      // If no loader exists for this key, the cached model is left unchanged.
      val loader = categoryManager.categoryMap[key]
      if (loader != null) {
        CutSameMvCache.setModel(loader)
      }
      // The cached list holds only this one item, which is why ARG_POSITION below is 0.
      CutSameMvCache.setItemList(ArrayList<MvItem>().also {
        it.add(item)
      })
      MvDetailActivity.start(context, Intent().also {
        it.putExtra(MvDetailActivity.ARG_POSITION, 0)
        it.putExtra("key_hide_collect_layout", false)
        it.putExtra("key_release_mvservice", true)
      })
    }

    override fun onFailure() {
      TipToast.makeText(context, R.string.mv_media_choose_failed, 1).show()
    }
  }

  internal class EffectChooseCallback(private val effect: Effect?,
                                      private val context: Context,
                                      private val shortVideoContext: ShortVideoContext) : IMediaChooseLaunchCallback {

    override fun onSuccess() {
      // With no effect or a non-Activity context, nothing is launched and no toast is shown.
      effect ?: return
      if (context !is Activity) {
        return
      }
      MediaChooseHelper.prepare(context)
      val selection = EffectSelection()
      selection.setEffect(effect)
      MvTemplateNavigator.launch(context, selection, shortVideoContext)
    }

    override fun onFailure() {
      TipToast.makeText(context, R.string.mv_media_choose_failed, 1).show()
    }

  }

  internal class MediaChooseLaunchCallback(private val context: Context,
                                           private val itemSource: MvItemProvider,
                                           private val shortVideoContext: ShortVideoContext,
                                           private val bundle: Bundle) : IMediaChooseLaunchCallback {

    override fun onSuccess() {
      if (context !is Activity) {
        return
      }
      MediaChooseHelper.prepare(context)
      // The item is fetched only on success. The same object goes to both the editor and the
      // result handler, so the publish intent is built from the template that was edited.
      val templateModel = itemSource.getItem()
      CutSameManager2.startCutSame(context, templateModel, shortVideoContext, bundle, MvPublishResultHandler(templateModel, shortVideoContext))
    }

    override fun onFailure() {
      TipToast.makeText(context, R.string.mv_media_choose_failed, 1).show()
    }
  }

  // Subscribes without reacting to any event
  internal class CutSameDataObserver() : Observer<MvOperationResult> {

    override fun onComplete() {
    }

    override fun onSubscribe(d: Disposable) {

    }

    override fun onNext(t: MvOperationResult) {
    }

    override fun onError(e: Throwable) {
    }
  }
}
