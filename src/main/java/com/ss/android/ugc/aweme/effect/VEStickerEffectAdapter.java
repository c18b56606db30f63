/*
 * RecyclerView adapter for sticker effects, built on the downloadable-effect base adapter. It
 * keeps a single selected position and binds each row's icon, name, selection and download state
 * through its ViewHolder. Taps are reported to an OnEffectSelectedListener. setEffects replaces
 * the list and reapplies a selection by matching keys, and selectEffect moves the highlight with
 * per-row refreshes. Each holder caches its last download state in bindState, so setDownloadState
 * touches the views only when the state changes.
 */
package com.ss.android.ugc.aweme.effect;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;

import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.aweme.effect.base.AbsVEDownloadableEffectAdapter;
import com.ss.android.ugc.aweme.effect.config.EffectListConfig;
import com.ss.android.ugc.aweme.sticker.TouchScaleListener;
import com.ss.android.ugc.aweme.themechange.base.AVDmtImageTextView;
import com.ss.android.ugc.aweme.themechange.base.AVDmtImageView;

public class VEStickerEffectAdapter extends AbsVEDownloadableEffectAdapter<VEStickerEffectAdapter.ViewHolder> {
    /**
     * When a patch is installed and supports a method, PatchProxy.accessDispatch runs the patch
     * and that method's body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Inner class, so each holder reaches the adapter's models, selection and listener through
     * adapter.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        ObjectAnimator rotateAnimator;
        AVDmtImageTextView textView;
        AVDmtImageView iconView;
        /**
         * Starts at 1, which no case handles, so the first setDownloadState with any other state
         * passes the equality check.
         */
        int bindState = 1;
        /**
         * Lets StickerItemClickListener reach adapter state starting from the holder alone.
         */
        final VEStickerEffectAdapter adapter = VEStickerEffectAdapter.this;

        ViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.diu);
            iconView = itemView.findViewById(R.id.cq1);
            // The click and touch-scale listeners sit on the text view, so selection follows taps
            // on that view.
            textView.setOnClickListener(new StickerItemClickListener(ViewHolder.this));
            textView.setOnTouchListener(new TouchScaleListener(1.1f, 100L, textView));
        }

        void resetStatus(int position, int state) {
            if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{Integer.valueOf(position), Integer.valueOf(state)}, this, changeQuickRedirect, false, 92936)) {
                PatchProxy.accessDispatch(new Object[]{Integer.valueOf(position), Integer.valueOf(state)}, this, changeQuickRedirect, false, 92936);
                return;
            }
            EffectModel model = adapter.effectModels.get(position);
            // A null entry leaves the row showing whatever it was last bound to.
            if (model == null) {
                return;
            }
            textView.setIconUrl(model.iconUrl);
            textView.setText(model.name);
            // Selection comes from the adapter's single selectedPosition, so at most one row shows
            // as selected.
            textView.setSelectState(position == adapter.selectedPosition);
            // Applied last, and skipped inside setDownloadState when the state has not changed.
            setDownloadState(state);
        }

        void setDownloadState(int state) {
            if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{Integer.valueOf(state)}, this, changeQuickRedirect, false, 92932)) {
                PatchProxy.accessDispatch(new Object[]{Integer.valueOf(state)}, this, changeQuickRedirect, false, 92932);
                return;
            }
            // An unchanged state returns early, so rebinding a row neither restarts nor resets its
            // loading animation.
            if (bindState == state) {
                return;
            }
            bindState = state;
            // 2 and 32 stop any loader and show the icon, 4 hides the icon, 16 stops the loader
            // and hides it, and 8 starts the loader. Any other value only updates bindState.
            switch (state) {
                case 2:
                    resetLoading();
                    iconView.setVisibility(View.VISIBLE);
                    break;
                case 4:
                    iconView.setVisibility(View.GONE);
                    break;
                case 8:
                    startLoading();
                    break;
                case 16:
                    resetLoading();
                    iconView.setVisibility(View.GONE);
                    break;
                case 32:
                    iconView.setVisibility(View.VISIBLE);
                    resetLoading();
                    break;
                default:
                    break;
            }
        }

        void startLoading() {
            if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 92935)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 92935);
                return;
            }
            iconView.setVisibility(View.VISIBLE);
            iconView.setImageResource(2130837733);
            // A new animator is built on each call and kept in the field so that resetLoading can
            // cancel it.
            rotateAnimator = ObjectAnimator.ofFloat(iconView, "rotation", 0.0f, 360.0f);
            // One full turn every 800 ms, restarting from 0 with no limit until cancelled.
            rotateAnimator.setDuration(800L);
            rotateAnimator.setRepeatMode(ObjectAnimator.RESTART);
            rotateAnimator.setRepeatCount(ObjectAnimator.INFINITE);
            rotateAnimator.setInterpolator(new LinearInterpolator());
            rotateAnimator.start();
        }

        void resetLoading() {
            if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 92933)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 92933);
                return;
            }
            // A null or stopped animator needs no cancel; either way the rotation returns to 0 so
            // the static icon is drawn upright.
            if (rotateAnimator != null && rotateAnimator.isRunning()) {
                rotateAnimator.cancel();
            }
            iconView.setRotation(0);
            iconView.setImageResource(R.drawable.b7b);
        }
    }

    /**
     * StickerItemClickListener calls this after changing the selection, passing the tapped row's
     * model and position.
     */
    public interface OnEffectSelectedListener {
        /**
         * @param model 子效果的model
         * @param select 1:选中 2:反选中
         * @param index 第几个元素在UI上点击
         */
        void onEffectSelected(EffectModel model, int select, int index);
    }

    public OnEffectSelectedListener listener;
    /**
     * -1 means no row is selected; any other value is an index into effectModels.
     */
    public int selectedPosition = -1;

    public VEStickerEffectAdapter(RecyclerView rv, EffectListConfig config) {
        super(rv, config);
    }

    /** Shows these effects, with the given one (null for none) selected. */
    public final void setEffects(java.util.List<EffectModel> effects, EffectPointModel selected) {
        // Copying the list keeps later changes to the caller's list from reaching the adapter.
        effectModels = new java.util.ArrayList<>(effects);
        // Clearing first means selectEffect has no previous row to refresh.
        selectedPosition = -1;
        notifyDataSetChanged();
        selectEffect(selected);
    }

    public final void selectEffect(EffectPointModel effect) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{effect}, this, changeQuickRedirect, false, 92938)) {
            PatchProxy.accessDispatch(new Object[]{effect}, this, changeQuickRedirect, false, 92938);
            return;
        }
        // Null clears the selection and refreshes only the row that was selected, if there was
        // one.
        if (effect == null) {
            if (selectedPosition != -1) {
                int oldPosition = selectedPosition;
                selectedPosition = -1;
                notifyItemChanged(oldPosition);
            }
            return;
        }

        int previousPosition = selectedPosition;
        // Matching is by key and the first match wins; if no key matches, selectedPosition keeps
        // its earlier value.
        for (int i = 0; i < effectModels.size(); i++) {
            EffectModel model = effectModels.get(i);
            if (model.key.equals(effect.getKey())) {
                selectedPosition = i;
                break;
            }
        }
        // The old row is redrawn only when the selection actually moved, so it loses its
        // highlight.
        if (previousPosition != -1 && previousPosition != selectedPosition) {
            notifyItemChanged(previousPosition);
        }
        // The current row is redrawn even when it was already selected.
        notifyItemChanged(selectedPosition);
    }

    @Override
    public int getItemCount() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 92939)) {
            return (int) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 92939);
        }
        // A null list counts as zero rows.
        return effectModels == null ? 0 : effectModels.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{holder, Integer.valueOf(position)}, this, changeQuickRedirect, false, 92940)) {
            PatchProxy.accessDispatch(new Object[]{holder, Integer.valueOf(position)}, this, changeQuickRedirect, false, 92940);
            return;
        }
        // The base adapter's getEffectState supplies the row's download state, and resetStatus
        // applies it together with the icon, name and selection.
        holder.resetStatus(position, getEffectState(position));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{parent, Integer.valueOf(viewType)}, this, changeQuickRedirect, false, 92941)) {
            return (ViewHolder) PatchProxy.accessDispatch(new Object[]{parent, Integer.valueOf(viewType)}, this, changeQuickRedirect, false, 92941);
        }
        Context context = parent.getContext();
        Object service;
        // The inflater lookup runs under its own static patch redirect, so a patch can supply the
        // service object instead.
        if (LayoutInflaterRedirect.changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{context, Context.LAYOUT_INFLATER_SERVICE}, null, LayoutInflaterRedirect.changeQuickRedirect, true, 92937)) {
            service = PatchProxy.accessDispatch(new Object[]{context, Context.LAYOUT_INFLATER_SERVICE}, null, LayoutInflaterRedirect.changeQuickRedirect, true, 92937);
        } else {
            service = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }
        LayoutInflater inflater = (LayoutInflater) service;
        // attachToRoot is false because RecyclerView attaches rows itself; passing the parent
        // still gives the row its layout params.
        View itemView = inflater.inflate(R.layout.adg, parent, false);
        return new ViewHolder(itemView);
    }
}
