/*
 * Drives the music panel of the photo-movie editor. The constructor inflates the panel and wraps
 * it in a TransitionView. That view's listener records the player's current music just before
 * showing, swaps the panel into container on show, and clears container on hide. The horizontal
 * list starts from the player context's music list. Picking a row, or a track from the external
 * chooser reached through the dot row, switches the player's music at once through switchMusic and
 * notifies switchListener. One button restores the music recorded when the panel opened, and both
 * buttons detach the panel through musicPanelController.
 */
package com.ss.android.ugc.aweme.photomovie.edit.music;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleObserver;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.bytedance.common.utility.collection.CollectionUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.ugc.aweme.base.AmeActivity;
import com.ss.android.ugc.aweme.bp.music.BridgeRequest;
import com.ss.android.ugc.aweme.bp.music.MusicResult;
import com.ss.android.ugc.aweme.photomovie.PhotoMovieContext;
import com.ss.android.ugc.aweme.photomovie.edit.TransitionHandler;
import com.ss.android.ugc.aweme.photomovie.edit.player.PhotoMoviePlayerControl;
import com.ss.android.ugc.aweme.port.IAnotherMusicService;
import com.ss.android.ugc.aweme.port.in.AppContextHolder;
import com.ss.android.ugc.aweme.shortvideo.AVMusic;
import com.ss.android.ugc.aweme.shortvideo.DisplayUtils;
import com.ss.android.ugc.aweme.transition.TransitionGroup;
import com.ss.android.ugc.aweme.transition.TransitionGroupProvider;
import com.ss.android.ugc.aweme.transition.TransitionListener;
import com.ss.android.ugc.aweme.transition.TransitionView;

import kotlin.Unit;

public class PhotoMovieMusicModule implements View.OnClickListener, LifecycleObserver, PhotoMovieMusicAdapter.OnMusicSelectListener, TransitionGroupProvider {

  public static ChangeQuickRedirect changeQuickRedirect;
  public View rootView;
  public TextView musicNameView;
  public AmeActivity activity;
  public PhotoMoviePlayerControl playerHost;
  /**
   * Snapshot of the player's music taken just before the panel shows. The restoring button
   * switches back to it.
   */
  public AVMusic selectedMusic;
  /**
   * Path paired with selectedMusic, taken at the same moment.
   */
  public String selectedMusicPath;
  private TransitionHandler musicPanelController;
  private TransitionGroup transitionHolder;
  private PhotoMovieMusicAdapter musicAdapter;
  /**
   * May be null, and each call site checks it before notifying.
   */
  private final MusicSwitchListener switchListener;
  private String enterFrom, enterMethod;

  public PhotoMovieMusicModule(final AmeActivity activity, final FrameLayout container, FrameLayout rootContainer, PhotoMoviePlayerControl playerHost, TransitionHandler musicPanelController, MusicSwitchListener listener, String enterFrom, String enterMethod) {
    activity.getLifecycle().addObserver(this);
    this.activity = activity;
    this.enterFrom = enterFrom;
    this.enterMethod = enterMethod;
    this.playerHost = playerHost;
    this.musicPanelController = musicPanelController;
    this.switchListener = listener;
    rootView = LayoutInflater.from(activity).inflate(2131692636, container, false);
    // Puts the panel below the status bar by setting its top margin. The cast holds because
    // inflating with a FrameLayout parent and attachToRoot false gives the root
    // FrameLayout.LayoutParams.
    if (!PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 148077).isSupported) {
      FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) rootView.getLayoutParams();
      lp.topMargin = DisplayUtils.getStatusBarHeight(activity);
      rootView.setLayoutParams(lp);
    }
    // The panel's layout height is handed to TransitionView as its height. The margin change above
    // does not alter it.
    int panelHeight = ((FrameLayout.LayoutParams) rootView.getLayoutParams()).height;
    View holder = LayoutInflater.from(this.activity).inflate(2131692635, rootContainer, false);
    transitionHolder = new TransitionView(rootContainer, holder, panelHeight);
    transitionHolder.addListener(new TransitionListener.TransitionListenerAdapter() {
      public ChangeQuickRedirect changeQuickRedirect;

      @Override
      public final void onPreShow() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 148073).isSupported) {
          return;
        }
        super.onPreShow();
        // Taken before the panel appears, so the restoring button compares against the music that
        // was playing when the panel opened, however many tracks are tried meanwhile.
        selectedMusic = PhotoMovieMusicModule.this.playerHost.getContext().mMusic;
        selectedMusicPath = PhotoMovieMusicModule.this.playerHost.getContext().mMusicPath;
      }

      @Override
      public final void onShow() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 148075).isSupported) {
          return;
        }
        super.onShow();
        // While the panel is visible it is the only child of container. Any earlier children are
        // removed.
        container.removeAllViews();
        container.addView(rootView);
      }

      @Override
      public final void onHide() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 148074).isSupported) {
          return;
        }
        super.onHide();
        // Hiding empties container completely, not only the panel.
        container.removeAllViews();
      }
    });
    if (!PatchProxy.proxy(new Object[]{holder}, this, changeQuickRedirect, false, 148083).isSupported) {
      rootView.findViewById(2131176854).setOnClickListener(this);
      rootView.findViewById(2131176861).setOnClickListener(this);
      // The label and the list come from holder, the view given to TransitionView, while the two
      // buttons come from rootView.
      musicNameView = holder.findViewById(2131176552);
      RecyclerView recyclerView = (RecyclerView) holder.findViewById(2131173297);
      recyclerView.setLayoutManager(new LinearLayoutManager(this.activity, LinearLayoutManager.HORIZONTAL, false));
      PhotoMovieContext context = playerHost.getContext();
      // The adapter starts from the context's list and its current music. With no current music,
      // the label is formatted with an empty name.
      musicAdapter = new PhotoMovieMusicAdapter(context.mMusicList, context.mMusic);
      musicAdapter.listener = this;
      recyclerView.setAdapter(musicAdapter);
      musicNameView.setText(this.activity.getString(2131569398, context.mMusic == null ? "" : context.mMusic.getMusicName()));
    }
  }

  private void switchMusic(final AVMusic music, String path) {
    if (PatchProxy.proxy(new Object[]{music, path}, this, changeQuickRedirect, false, 148084).isSupported) {
      return;
    }
    // Fades the label out over 100 ms, swaps its text when that fade ends, then fades it in over
    // 200 ms, about 300 ms in all. The player switches right away and does not wait for the
    // animation.
    ObjectAnimator out = ObjectAnimator.ofFloat(musicNameView, "alpha", 1.0f, 0.0f);
    out.setDuration(100L);
    out.addListener(new AnimatorListenerAdapter() {
      public ChangeQuickRedirect changeQuickRedirect;

      @Override
      public final void onAnimationEnd(Animator animation) {
        if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 148076).isSupported) {
          return;
        }
        musicNameView.setText(activity.getString(2131569398, music.getMusicName()));
      }
    });
    ObjectAnimator in = ObjectAnimator.ofFloat(musicNameView, "alpha", 0.0f, 1.0f);
    in.setDuration(200L);
    AnimatorSet set = new AnimatorSet();
    set.play(in).after(out);
    set.start();
    playerHost.setMusic(music, path);
  }

  @Override
  public final TransitionGroup getTransitionGroup() {
    return transitionHolder;
  }

  /**
   * Applies a track returned by the external chooser. It notifies switchListener with the
   * chooser's own type and switches the player. It then puts the track into index 0 of musicList
   * and selects it, replacing whatever wrapper was there. Index 0 is written only when the list is
   * non-empty. Without a PatchProxy result the method returns null.
   */
  final Unit handleMusicResult(MusicResult musicResponse) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{musicResponse}, this, changeQuickRedirect, false, 148082);
    if (result.isSupported) {
      return (Unit) result.result;
    }
    if (switchListener != null) {
      switchListener.onMusicSwitched(musicResponse.type, musicResponse.music, musicResponse.localPath);
    }
    switchMusic(musicResponse.music, musicResponse.localPath);
    PhotoMovieMusicAdapter adapter = musicAdapter;
    if (adapter != null) {
      AVMusic music = musicResponse.music;
      if (!PatchProxy.proxy(new Object[]{0, music}, adapter, PhotoMovieMusicAdapter.changeQuickRedirect, false, 148066).isSupported && !CollectionUtils.isEmpty(adapter.musicList) && adapter.musicList.size() > 0) {
        // A new MusicWrapper checks again whether the returned local file exists, so that row's
        // status matches the file the chooser produced.
        adapter.musicList.set(0, new MusicWrapper(music));
        adapter.updateSelectedPosition(0);
      }
    }
    return null;
  }

  /**
   * Told of music picked from the list or from the chooser. Restoring the snapshot through the
   * button does not notify it.
   */
  public interface MusicSwitchListener {
    void onMusicSwitched(String type, AVMusic music, String localPath);
  }

  @Override
  public final void onMusicSelected(AVMusic music, String path) {
    // Robust passes boolean arguments boxed as bytes
    Byte falseFlag = (byte) 0;
    if (PatchProxy.proxy(new Object[]{music, path}, this, changeQuickRedirect, false, 148081).isSupported) {
      return;
    }
    // Both arguments null is the dot row's signal. Instead of switching, the module opens the
    // external chooser, and MusicResultCallback routes the pick back into handleMusicResult.
    if (music == null && path == null) {
      if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 148078).isSupported) {
        IAnotherMusicService musicService = AppContextHolder.anotherMusicService;
        BridgeRequest.Companion companion = BridgeRequest.Companion;
        String title = activity.getString(2131560084);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{title, falseFlag, falseFlag, null, enterFrom, enterMethod}, companion, BridgeRequest.changeQuickRedirect, false, 196998);
        BridgeRequest request;
        if (result.isSupported) {
          request = (BridgeRequest) result.result;
        } else {
          // Built from the title plus enterFrom and enterMethod. The other fields are zero, false
          // or null.
          request = new BridgeRequest(title, 0, false, false, null, enterFrom, enterMethod, false, false);
        }
        musicService.chooseMusic(
                activity,
                1,
                request,
                new MusicResultCallback(this),
                null
        );
      }
      return;
    }
    if (switchListener != null) {
      // Picks from the list are always reported with the fixed type "slideshow_rec".
      switchListener.onMusicSwitched("slideshow_rec", music, path);
    }
    switchMusic(music, path);
  }

  @Override
  public void onClick(View v) {
    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 148079).isSupported) {
      return;
    }
    ClickAgent.onClick(v);
    int id = v.getId();
    if (id == 2131176854) {
      AVMusic musicInPlayer = playerHost.getContext().mMusic;
      // Restores the snapshot only when both the player's music and the snapshot exist, and the
      // player's mid is null or differs from the snapshot's. For example, opening on track A,
      // trying B, then pressing this button switches back to A. Pressing it while A still plays
      // only closes the panel.
      if (musicInPlayer != null && selectedMusic != null && (musicInPlayer.getMid() == null || !TextUtils.equals(musicInPlayer.getMid(), selectedMusic.getMid()))) {
        switchMusic(selectedMusic, selectedMusicPath);
        AVMusic music = selectedMusic;
        if (!PatchProxy.proxy(new Object[]{music}, this, changeQuickRedirect, false, 148080).isSupported) {
          PhotoMovieMusicAdapter adapter = musicAdapter;
          if (adapter != null && music != null) {
            if (!PatchProxy.proxy(new Object[]{music}, adapter, PhotoMovieMusicAdapter.changeQuickRedirect, false, 148071).isSupported) {
              // The search starts at 0 so the chooser's pick in slot 0 is included. The first row
              // with a matching mid wins. getMid() is called on every row without a null check.
              for (int i = 0; i < adapter.musicList.size(); i++) {
                if (adapter.musicList.get(i).music.getMid().equals(music.getMid())) {
                  // Moves the list's selection to the first row whose mid matches the restored
                  // track.
                  adapter.updateSelectedPosition(i);
                  break;
                }
              }
            }
          }
        }
      }
      // Both buttons close the panel, but only this one can revert the music first.
      musicPanelController.detach(this);
    } else if (id == 2131176861) {
      // Closes the panel and keeps whatever music is playing now.
      musicPanelController.detach(this);
    }
  }
}
