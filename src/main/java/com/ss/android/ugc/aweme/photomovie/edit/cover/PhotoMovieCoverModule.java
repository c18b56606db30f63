/*
 * Drives the photo-movie cover picker. It inflates the picker layout into a transition view,
 * builds the thumbnail adapter on the first transition start, and turns scroll progress into
 * player seeks. Each scroll step calls seekTo, which seeks the player and records the picked time
 * to 0.1 precision in coverStartTime. The context's mCoverStartTm is overwritten only when OK is
 * pressed; saveCover then runs, and its callback detaches the transition and notifies the
 * listener. Cancel compares the two times to decide whether the discard prompt needs confirming,
 * and lifecycle destruction releases the adapter.
 */
package com.ss.android.ugc.aweme.photomovie.edit.cover;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.editSticker.text.bean.StickerTag;
import com.ss.android.ugc.aweme.photomovie.edit.TransitionHandler;
import com.ss.android.ugc.aweme.photomovie.edit.player.PhotoMoviePlayerModule;
import com.ss.android.ugc.aweme.port.in.AppServices;
import com.ss.android.ugc.aweme.port.PublishService2;
import com.ss.android.ugc.aweme.shortvideo.cover.util.CoverUtils;
import com.ss.android.ugc.aweme.shortvideo.util2.FloatUtils;
import com.ss.android.ugc.aweme.shortvideo.widget.ChooseVideoCoverView;
import com.ss.android.ugc.aweme.transition.TransitionGroup;
import com.ss.android.ugc.aweme.transition.TransitionGroupProvider;
import com.ss.android.ugc.aweme.transition.TransitionListener;
import com.ss.android.ugc.aweme.transition.TransitionView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public class PhotoMovieCoverModule implements View.OnClickListener, LifecycleObserver, ChooseVideoCoverView.OnScrollListener, TransitionGroupProvider {

    public static ChangeQuickRedirect patchRedirect;

    FrameLayout textureParent;
    TextureView textureView;
    public ChooseVideoCoverView coverView;
    public ChooseVideoCoverView.Adapter adapter;
    /**
     * May be null; every detach call on it is null-checked first.
     */
    public TransitionHandler transitionHandler;
    public PhotoMoviePlayerModule playerModule;
    public CoverActionListener listener;
    /**
     * Set on scroll start and reset to false when the picker closes through OK or a confirmed
     * cancel.
     */
    public boolean userScrolled;

    private TransitionGroup transition;
    private FrameLayout effectLayout;
    private View hintView;
    private Context context;
    /**
     * Time picked by the latest seekTo, truncated to tenths; it reaches the context's
     * mCoverStartTm only when OK is pressed.
     */
    private float coverStartTime;

    /**
     * context must be an AppCompatActivity when text cover is enabled, because it is cast for the
     * text editor. initView must run before that setup, since it assigns the effectLayout that the
     * setup passes in.
     */
    public PhotoMovieCoverModule(LifecycleOwner lifecycleOwner,
                                 Context context,
                                 FrameLayout targetContainer,
                                 FrameLayout textureParent,
                                 FrameLayout textureGrandParent,
                                 TextureView textureView,
                                 PhotoMoviePlayerModule photoMoviePlayerModule,
                                 TransitionHandler transitionHandler,
                                 CoverActionListener listener) {
        this.context = context;
        this.listener = listener;
        this.playerModule = photoMoviePlayerModule;
        this.transitionHandler = transitionHandler;

        // Registers this object so that destroy() runs on ON_DESTROY and releases the adapter.
        lifecycleOwner.getLifecycle().addObserver(this);

        // 视频封面选择框的布局文件
        View cover = LayoutInflater.from(context).inflate(2131692634, targetContainer, false);
        this.textureView = textureView;
        this.textureParent = textureParent;
        // This is the group returned by getTransitionGroup, so the handler adds and removes its
        // transition as a child of it.
        transition = new TransitionView(targetContainer, cover);
        // 初始化界面控件
        initView(cover);

        transition.addListener(new TransitionListener.TransitionListenerAdapter() {
            public ChangeQuickRedirect patchRedirect;
            @Override public void onTransitionStart() {
                if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 148006).isSupported) {
                    return;
                }
                // Built once, on the first transition start, and reused afterward. It reads
                // coverView's measured height at that moment, which Android reports as 0 before
                // the view has been measured.
                if (adapter == null) {
                    // 构建通过 FrameIndexMapper 计算出采样索引的 loader
                    PhotoMovieCoverLoader photoMovieCoverLoader = new PhotoMovieCoverLoader(playerModule.getContext().mImageList,
                            new FrameIndexMapper.FrameIndexCalculator());
                    adapter = new ChooseVideoCoverView.Adapter(photoMovieCoverLoader,  /// 能够加载封面的 load
                            (int) coverView.getOneThumbWidth(),  /// 一个缩略图占的宽度
                            coverView.getMeasuredHeight());  /// 封面轴的高度
                    coverView.setAdapter(adapter);
                }
                // 以 mCoverStartTm 和 当前视频长度算比例
                float coverProgress = (playerModule.getContext().mCoverStartTm * 1000f) / playerModule.getCurrentPosition();
                coverView.setCoverProgress(coverProgress);
                seekTo(coverProgress);
                coverView.clearCoverImage();
            }

            @Override public void onTransitionEnd() {
                if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 148007).isSupported) {
                    return;
                }
                // Resizing runs at transition end and reads the texture view's scale as it is at
                // that moment.
                playerModule.setVolume(2);
                hackThumbnailEntry();
            }
        });
        hintView = cover.findViewById(R.id.text_view_edit_confirm);
        if (CoverUtils.isTextCoverEnabled()) {
            hintView.setVisibility(View.GONE);
            AppServices.getInstance().getPublishService().initCoverTextEditor((AppCompatActivity) context,
                    "coverpic",
                    "covertext",
                    effectLayout,
                    textureGrandParent,
                    textureParent,
                    playerModule.getContext().getCoverPublishModel().getEffectTextModel(),
                    playerModule.getContext().getAvetParameter(),
                    null);
        } else {
            // Without text cover, the hint keeps its inflated visibility and only the picker is
            // shown.
            cover.setVisibility(View.VISIBLE);
        }

    }

    private void initView(View cover) {
        if (PatchProxy.proxy(new Object[]{cover}, this, patchRedirect, false, 148017).isSupported) {
            return;
        }
        // Both buttons route to onClick, which branches on the view id.
        cover.findViewById(R.id.tv_cover_cancel).setOnClickListener(this);
        cover.findViewById(R.id.tv_cover_ok).setOnClickListener(this);
        coverView = cover.findViewById(R.id.cover_select_view);
        coverView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL,
                false));
        coverView.setOnScrollListener(this);

        TextView textView = cover.findViewById(R.id.text_view_cover_title);
        textView.setText(2131569393);

        effectLayout = cover.findViewById(R.id.effect_text_layout);
    }

    @Override public TransitionGroup getTransitionGroup() {
        return transition;
    }

    @Override public void onScrollStarted(float progress) {
        // Only records that the user scrolled; seeking happens in onScrolled and onScrollEnded.
        userScrolled = true;
    }

    @Override public void onScrollEnded(float progress) {
        if (PatchProxy.proxy(new Object[]{Float.valueOf(progress)}, this, patchRedirect, false, 148015).isSupported) {
            return;
        }
        // Uses the same position-times-progress formula as seekTo but leaves coverStartTime
        // unchanged, so the saved time comes from the last onScrolled call.
        playerModule.seekTo(((long) (playerModule.getCurrentPosition() * progress)));
        playerModule.setVolume(1);
    }

    @Override public void onScrolled(float progress) {
        if (PatchProxy.proxy(new Object[]{Float.valueOf(progress)}, this, patchRedirect, false, 148011).isSupported) {
            return;
        }
        seekTo(progress);
    }

    public void seekTo(float progress) {
        if (PatchProxy.proxy(new Object[]{Float.valueOf(progress)}, this, patchRedirect, false, 148013).isSupported) {
            return;
        }
        // Progress 0.5 at position 10000 seeks to 5000. Integer division gives 5000 / 100 = 50,
        // then 50 / 10.0 = 5.0; a seek to 12345 would give 12.3.
        long seekTo = (long) (playerModule.getCurrentPosition() * progress);
        // 这里还要取整，封面时间只保留到 0.1 秒
        coverStartTime = (seekTo / 100 / 10.0f);
        playerModule.seekTo(seekTo);
        // seek 的时候设置播放器的音量
        playerModule.setVolume(2);
        playerModule.setVideoSize(100, 7);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY) public void destroy() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 148016).isSupported) {
            return;
        }
        // Adapter is still null if no transition ever started, because it is built only in
        // onTransitionStart.
        if (adapter != null) {
            adapter.release();
        }
    }

    @Override public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 148014).isSupported) {
            return;
        }
        // Reports the click to the APM agent before it is handled.
        ClickAgent.onClick(v);
        int id = v.getId();
        if(id == R.id.tv_cover_cancel){
            // 封面编辑返回的情况
            PublishService2 publishService = AppServices.getInstance().getPublishService();
            // 如果封面时间没有被改变过，那么直接退出界面
            boolean needShowConfirm =
                    !FloatUtils.isNearlyEqual(playerModule.getContext().mCoverStartTm, coverStartTime);
            // 根据上面的 needShowConfirm 决定是否需要提示放弃保存？
            publishService.showDiscardConfirm(needShowConfirm, new Function1<Boolean, Unit>() {
                public ChangeQuickRedirect patchRedirect;

                @Override
                public Unit invoke(Boolean continueOperation) {
                    PatchProxyResult result = PatchProxy.proxy(new Object[]{continueOperation}, this, patchRedirect, false, 148008);
                    if (result.isSupported) {
                        return (Unit) result.result;
                    }
                    // Only a true answer closes the picker; any other answer leaves it open with
                    // the picked time unsaved.
                    if (continueOperation) {
                        if (transitionHandler != null) {
                            transitionHandler.detach(PhotoMovieCoverModule.this);
                        }
                        userScrolled = false;
                        listener.onCancel();
                    }
                    return Unit.INSTANCE;
                }
            });
        } else if(id == R.id.tv_cover_ok){
            // 封面编辑确认的情况
            // 保存封面帧时间
            playerModule.getContext().mCoverStartTm = coverStartTime;
            PublishService2 publishService = AppServices.getInstance().getPublishService();
            publishService.saveCover(playerModule.getContext(),
                    0, 0,
                    // 是否需要设置封面，实际上 coverStartTime 不为 0，就设置
                    (coverStartTime != 0),
                    new Function0<Unit>() {
                        public ChangeQuickRedirect patchRedirect;

                        @Override
                        public Unit invoke() {
                            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 148009);
                            if (result.isSupported) {
                                return (Unit) result.result;
                            }
                            // The picker closes only inside saveCover's completion callback, not
                            // directly after the call.
                            confirmCover();
                            return Unit.INSTANCE;
                        }
                    });
        }
    }

    private void confirmCover() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 148012).isSupported) {
            return;
        }
        // Follows the confirmed-cancel path: detach if a handler exists, reset userScrolled, then
        // notify. The listener is not null-checked, so it must be non-null.
        if (transitionHandler != null) {
            transitionHandler.detach(this);
        }
        userScrolled = false;
        listener.onConfirm();
    }

    // 让文字贴纸层与缩放后的播放视图保持一致的尺寸和缩放
    private void hackThumbnailEntry() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 148018).isSupported) {
            return;
        }
        float scaleX = textureView.getScaleX();
        float scaleY = textureView.getScaleY();
        int height = (int) (textureView.getHeight() * scaleY);
        FrameLayout.LayoutParams layoutParams = ((FrameLayout.LayoutParams) textureParent.getLayoutParams());
        // Example: view height 1000, scaleY 0.6 and scaleX 0.5 give a height of 600 and a layout
        // height of 1200. Scaled by 0.5, that draws at 600, matching the texture view's visible
        // height.
        layoutParams.height = (int) (height / scaleX);
        textureParent.setLayoutParams(layoutParams);
        // Copying the pivots makes the parent scale about the same point as the texture view.
        textureParent.setPivotX(textureView.getPivotX());
        textureParent.setPivotY(textureView.getPivotY());
        textureParent.setScaleX(scaleX);
        // Y is also scaled by scaleX to keep the scale uniform; dividing the layout height by
        // scaleX above makes up for the difference from scaleY.
        textureParent.setScaleY(scaleX);
        textureParent.setTag(new StickerTag(true, scaleX, -1));
    }

    /**
     * onConfirm fires after the save completes, and onCancel after a discard is confirmed; both
     * follow detaching the transition.
     */
    public interface CoverActionListener {

        void onConfirm();

        void onCancel();
    }
}
