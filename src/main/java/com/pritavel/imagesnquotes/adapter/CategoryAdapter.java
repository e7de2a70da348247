/*
 * Binds a list of Category objects to rows inflated from category_item. Each row shows the name,
 * the count text and an icon loaded by AppUtils.loadImage with loading and error placeholders.
 * Each bind sets a click listener that captures that row's Category. The click opens
 * HappyBirthdaySubCategory through AdHelper.openActivity, with the category's textUrl as
 * contentURL, Family as rootTag and its name as text.
 */
package com.pritavel.imagesnquotes.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pritavel.imagesnquotes.R;
import com.pritavel.imagesnquotes.activity.HappyBirthdaySubCategory;
import com.pritavel.imagesnquotes.model.Category;
import com.pritavel.imagesnquotes.util.AppUtils;
import com.sm.tracking.AdHelper;

import java.util.ArrayList;

/**
 * One row per family category: icon, name and count. A row opens HappyBirthdaySubCategory with
 * the category's content URL.
 */
public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.ViewHolder> {

    public Activity activity;
    public ArrayList<Category> items;

    public CategoryAdapter(Activity activity, ArrayList<Category> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.category_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final Category category = items.get(position);
        holder.name.setText(category.name);
        // count is a String, so setText shows it as text; an int here would pick the setText(int)
        // overload and be read as a resource id.
        holder.count.setText(category.count);
        AppUtils.loadImage(holder.icon, category.icon, R.drawable.loading, R.drawable.error_img);
        // The listener captures the bound Category itself, not a position, so a click opens the
        // item this row showed when it was last bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, HappyBirthdaySubCategory.class)
                        .putExtra("contentURL", category.textUrl)
                        .putExtra("rootTag", "Family")
                        .putExtra("text", category.name);
                AdHelper.openActivity(activity, intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView icon;
        public TextView name;
        public TextView count;

        public ViewHolder(View itemView) {
            super(itemView);
            // The ids cicon, category_name and count must exist in category_item; otherwise
            // findViewById returns null and binding fails.
            icon = itemView.findViewById(R.id.cicon);
            name = itemView.findViewById(R.id.category_name);
            count = itemView.findViewById(R.id.count);
        }
    }
}
