/*
 * Lists the time effects as TextView tiles and tracks one selected tile by its position, which
 * bind reads to mark it. A tap moves the selection, rebinds every tile, then passes the chosen
 * model to the listener.
 */
package com.ss.android.ugc.aweme.effect;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.core.util.Consumer;
import androidx.recyclerview.widget.RecyclerView;
import java.util.List;

/**
 * The time effects of the editor's effect panel (none, reverse, repeat, slow motion: one tile
 * with its image each); tapping one selects it and tells the listener.
 */
public class VETimeEffectAdapter extends RecyclerView.Adapter<VETimeEffectAdapter.ViewHolder> {
    final List<EffectModel> effectModels;
    final Consumer<EffectModel> listener;
    /**
     * This int starts at 0, so the first model shows as selected before any tap.
     */
    int selectedPosition;

    public VETimeEffectAdapter(List<EffectModel> effectModels, Consumer<EffectModel> listener) {
        this.effectModels = effectModels;
        this.listener = listener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ViewHolder(TextView itemView) {
            super(itemView);
            itemView.setOnClickListener(new TimeEffectClickListener(this));
        }

        void bind(EffectModel model, boolean selected) {
            TextView view = (TextView) itemView;
            view.setText(model.name);
            // imagePath is used as a drawable resource id and drawn above the text; the 0s leave
            // the other sides empty.
            view.setCompoundDrawablesWithIntrinsicBounds(0, model.imagePath, 0, 0);
            view.setSelected(selected);
        }

        void onClick(View view) {
            int position = getAdapterPosition();
            // Tapping the selected tile again does nothing, so the listener is not told twice
            // about the same effect.
            if (position == RecyclerView.NO_POSITION || position == selectedPosition) {
                return;
            }
            selectedPosition = position;
            // Rebinds every tile so the old one loses its selected state and the new one gains it.
            notifyDataSetChanged();
            listener.accept(effectModels.get(position));
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(new TextView(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bind(effectModels.get(position), position == selectedPosition);
    }

    @Override
    public int getItemCount() {
        return effectModels.size();
    }
}
