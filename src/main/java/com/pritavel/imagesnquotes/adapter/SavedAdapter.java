/*
 * Shows SavedFrame items as cells decoded from their file paths, each with a selected marker.
 * Selection mode has no flag of its own: the visibility of the static SavedActivity.footer decides
 * it. A long press makes the footer visible, and the tap handler checks it on each tap. Code that
 * hides the footer, such as the delete confirmation, ends the mode.
 */
package com.pritavel.imagesnquotes.adapter;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.pritavel.imagesnquotes.R;
import com.pritavel.imagesnquotes.activity.SavedActivity;
import com.pritavel.imagesnquotes.activity.SavedPreviewActivity;
import com.pritavel.imagesnquotes.model.SavedFrame;

import java.util.ArrayList;

/**
 * A grid cell per saved card. A long press starts selecting: it marks the cell and shows
 * SavedActivity.footer. While the footer shows, a tap toggles a cell; otherwise a tap opens
 * SavedPreviewActivity at the cell's position.
 */
public class SavedAdapter extends RecyclerView.Adapter<SavedAdapter.ViewHolder> {

    public SavedActivity activity;
    public ArrayList<SavedFrame> items;
    public boolean allSelected = false;

    public SavedAdapter(SavedActivity activity, ArrayList<SavedFrame> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.saved_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        SavedFrame frame = items.get(position);
        holder.image.setImageBitmap(BitmapFactory.decodeFile(frame.path));
        // Set from isSelected on every bind, so the marker follows the model even after recycling.
        holder.selected.setVisibility(frame.isSelected ? View.VISIBLE : View.GONE);
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // A long press always selects and never deselects, so a second long press on a
                // marked cell leaves it marked.
                items.get(holder.getAdapterPosition()).isSelected = true;
                notifyItemChanged(holder.getAdapterPosition());
                SavedActivity.footer.setVisibility(View.VISIBLE);
                // Returning true consumes the press, so the click listener does not also fire.
                return true;
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = holder.getAdapterPosition();
                // Example: with the footer visible, a tap on an unmarked cell at position 2 marks
                // it and redraws that cell. With the footer hidden, the same tap opens
                // SavedPreviewActivity with pos 2.
                if (SavedActivity.footer.getVisibility() == View.VISIBLE) {
                    items.get(pos).isSelected = !items.get(pos).isSelected;
                    notifyItemChanged(pos);
                } else {
                    activity.startActivity(new Intent(activity, SavedPreviewActivity.class).putExtra("pos", pos));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView image;
        public View selected;

        public ViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
            selected = itemView.findViewById(R.id.selected);
        }
    }
}
