/*
 * Adapts a list of catalog rows to RecyclerView picture cards. Each card shows its row's image and
 * passes the row to the click callback given at construction. setItems replaces the whole list, as
 * MainActivity does from its LiveData observer.
 */
package com.obrovio.weeaboohub;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obrovio.weeaboohub.data.source.local.entity.DataMainEntity;
import com.obrovio.weeaboohub.databinding.GridViewItemBinding;

import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;

/** The cards of photos_grid: one grid_view_item a row of DataMainEntity. */
public class GridAdapter extends RecyclerView.Adapter<GridAdapter.ViewHolder> {
    private final Consumer<DataMainEntity> onItemClick;
    /**
     * Starts empty, so getItemCount returns 0 until the first list arrives.
     */
    private List<DataMainEntity> items = Collections.emptyList();

    public GridAdapter(Consumer<DataMainEntity> onItemClick) {
        this.onItemClick = onItemClick;
    }

    public void setItems(List<DataMainEntity> items) {
        this.items = items;
        // Keeps the given list and redraws every card, because no per-item change is worked out.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(GridViewItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        DataMainEntity item = items.get(position);
        holder.binding.marsImage.setImageURI(Uri.parse(item.getImgSrc()));
        // The listener is set again on each bind, so a recycled card passes on the row it now
        // shows.
        holder.itemView.setOnClickListener(view -> onItemClick.accept(item));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final GridViewItemBinding binding;

        ViewHolder(GridViewItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
