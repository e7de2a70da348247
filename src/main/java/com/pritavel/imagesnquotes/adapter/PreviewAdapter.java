/*
 * Shows each file path in paths as a full page, decoding it with BitmapFactory.decodeFile on the
 * UI thread at bind time, with no scaling or caching. It also stores the RecyclerView it is
 * attached to in recyclerView, which stays null until the adapter is attached.
 */
package com.pritavel.imagesnquotes.adapter;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.pritavel.imagesnquotes.R;

import java.util.List;

/**
 * A ViewPager2 page per saved card, showing the image at its path.
 */
public class PreviewAdapter extends RecyclerView.Adapter<PreviewAdapter.ViewHolder> {

    public Activity activity;
    public List<String> paths;
    /** The pager's RecyclerView, once this adapter is attached to it. */
    public RecyclerView recyclerView;

    public PreviewAdapter(Activity activity, List<String> paths) {
        this.activity = activity;
        this.paths = paths;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Overwritten on each attach, so it holds the most recent RecyclerView.
        this.recyclerView = recyclerView;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.preview_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // decodeFile returns null for a missing or undecodable file, which leaves the page blank
        // instead of throwing.
        holder.imageView.setImageBitmap(BitmapFactory.decodeFile(paths.get(position)));
    }

    @Override
    public int getItemCount() {
        return paths.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView imageView;

        public ViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.imageView);
        }
    }
}
