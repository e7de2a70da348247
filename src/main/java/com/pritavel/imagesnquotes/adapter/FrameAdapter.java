/*
 * Shows a list of image URLs as cells loaded through AppUtils.loadImage and reports each click to
 * an ItemClickListener with the clicked view and its position. onCreateViewHolder takes the cell
 * layout from rowLayout, so a subclass changes the cell by overriding that one method.
 */
package com.pritavel.imagesnquotes.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.pritavel.imagesnquotes.R;
import com.pritavel.imagesnquotes.util.AppUtils;
import com.pritavel.imagesnquotes.util.ItemClickListener;

import java.util.ArrayList;

/**
 * A cell per frame image URL; a click tells the listener the cell's position.
 */
public class FrameAdapter extends RecyclerView.Adapter<FrameAdapter.ViewHolder> {

    public ArrayList<String> urls;
    public ItemClickListener listener;

    public FrameAdapter(ArrayList<String> urls, ItemClickListener listener) {
        this.urls = urls;
        this.listener = listener;
    }

    /** The layout of a cell. */
    public int rowLayout() {
        return R.layout.frame_item;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent's context is used because this adapter holds no Activity.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(rowLayout(), parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        AppUtils.loadImage(holder.image, urls.get(position), R.drawable.loading, R.drawable.error_img);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time, not at bind time, so it follows any moves
                // since binding. It is RecyclerView.NO_POSITION (-1) when the holder is no longer
                // tied to an item.
                listener.onItemClick(v, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return urls.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView image;

        public ViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
        }
    }
}
