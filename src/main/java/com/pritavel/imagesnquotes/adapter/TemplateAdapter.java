/*
 * Shows Message items as grid_item cells whose image URL comes from imageOf, loaded through
 * AppUtils.loadImage with loading and error placeholders. A tap opens ImagePreviewActivity through
 * AdHelper.openActivity with the cell's current position and the value of caller. imageOf and
 * caller are the two hooks a subclass overrides to reuse the grid for another kind of item.
 */
package com.pritavel.imagesnquotes.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.pritavel.imagesnquotes.R;
import com.pritavel.imagesnquotes.activity.ImagePreviewActivity;
import com.pritavel.imagesnquotes.model.Message;
import com.pritavel.imagesnquotes.util.AppUtils;
import com.sm.tracking.AdHelper;

import java.util.ArrayList;

/**
 * A grid cell per template showing its image. A cell opens ImagePreviewActivity at its position
 * with caller 0, which pages through these items.
 */
public class TemplateAdapter extends RecyclerView.Adapter<TemplateAdapter.ViewHolder> {

    public Activity activity;
    public ArrayList<Message> items;

    public TemplateAdapter(Activity activity, ArrayList<Message> items) {
        this.activity = activity;
        this.items = items;
    }

    /** The image a cell shows. */
    public String imageOf(Message message) {
        return message.image;
    }

    /** The "caller" extra that tells ImagePreviewActivity whose items to page through. */
    public int caller() {
        return 0;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.grid_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // For example, the GIF grid overrides imageOf to return url, so its cells show Message.url
        // instead of Message.image.
        AppUtils.loadImage(holder.image, imageOf(items.get(position)), R.drawable.loading, R.drawable.error_img);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, ImagePreviewActivity.class)
                        .putExtra("position", holder.getAdapterPosition())
                        .putExtra("caller", caller());
                AdHelper.openActivity(activity, intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView image;

        public ViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
        }
    }
}
