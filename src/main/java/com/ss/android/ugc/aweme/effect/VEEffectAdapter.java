/*
 * Shows each model of the shared list as a plain TextView tile and turns input on a tile into
 * VEEffectSelectOp values set on the shared LiveData. Each holder looks up its model by adapter
 * position when the event happens, not when it is bound. The model's duration decides which
 * handler acts: onTouch claims models without a positive duration and leaves the rest to the
 * click.
 */
package com.ss.android.ugc.aweme.effect;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import com.ss.android.ugc.aweme.shortvideo.model.VEEffectSelectOp;
import java.util.List;

/**
 * The filter effects of the editor's effect panel, one labelled tile in its colour each. Holding
 * a tile starts its effect and letting go ends it (op 3, action 0 then 1); tapping an effect that
 * has its own length adds it whole (op 2). The ops go to the panel's op stream.
 */
public class VEEffectAdapter extends RecyclerView.Adapter<VEEffectAdapter.ViewHolder> {
    final List<EffectModel> effectModels;
    final MutableLiveData<VEEffectSelectOp> opLiveData;

    public VEEffectAdapter(List<EffectModel> effectModels, MutableLiveData<VEEffectSelectOp> opLiveData) {
        this.effectModels = effectModels;
        this.opLiveData = opLiveData;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ViewHolder(TextView itemView) {
            super(itemView);
            itemView.setOnClickListener(new EffectClickListener(this));
            itemView.setOnTouchListener(new EffectTouchListener(this));
        }

        void bind(EffectModel model) {
            ((TextView) itemView).setText(model.name);
            itemView.setBackgroundColor(model.color);
        }

        private EffectModel model() {
            int position = getAdapterPosition();
            // NO_POSITION, for a removed item or a pending list update, gives null, and both
            // handlers then post nothing.
            return position == RecyclerView.NO_POSITION ? null : effectModels.get(position);
        }

        void onClick(View view) {
            EffectModel model = model();
            if (model != null && model.duration > 0) {
                post(2, 0, model);
            }
        }

        boolean onTouch(View view, MotionEvent event) {
            EffectModel model = model();
            // Returning false leaves the event to the view, so a tap on a model with duration 500
            // reaches the click and posts only (2, 0). Returning true below consumes the event, so
            // a model with duration 0 posts (3, 0) on down and (3, 1) on up, and never op 2.
            if (model == null || model.duration > 0) {
                return false;
            }
            int action = event.getActionMasked();
            if (action == MotionEvent.ACTION_DOWN) {
                post(3, 0, model);
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                // Cancel counts as a release, so a hold cut short by the list taking the gesture
                // still ends the effect; moves post nothing.
                post(3, 1, model);
            }
            return true;
        }

        private void post(int type, int action, EffectModel model) {
            VEEffectSelectOp op = new VEEffectSelectOp();
            op.mType = type;
            op.action = action;
            op.mEffectModel = model;
            // Builds a new op for each post; setValue must run on the main thread, where these
            // touch and click callbacks arrive.
            opLiveData.setValue(op);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(new TextView(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bind(effectModels.get(position));
    }

    @Override
    public int getItemCount() {
        return effectModels.size();
    }
}
