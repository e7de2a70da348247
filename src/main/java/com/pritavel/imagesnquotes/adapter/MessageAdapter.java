/*
 * Binds Message items to message_item rows in one of two modes chosen by caller. With 1, the name
 * view shows name and the text view shows content; with any other value, the name view is hidden
 * and text is shown. The same choice builds the string that the row's share button sends through a
 * plain-text ACTION_SEND chooser.
 */
package com.pritavel.imagesnquotes.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pritavel.imagesnquotes.R;
import com.pritavel.imagesnquotes.model.Message;

import java.util.ArrayList;

/**
 * A row per message: its text, or for warm messages (caller 1) its name and content. Share sends
 * the message as text.
 */
public class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.ViewHolder> {

    public Activity activity;
    public ArrayList<Message> items;
    public int caller;

    public MessageAdapter(Activity activity, ArrayList<Message> items, Context context, int caller, String type, String categoryName) {
        this.activity = activity;
        this.items = items;
        this.caller = caller;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.message_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Message message = items.get(position);
        // final so the anonymous click listener below can capture it.
        final String shareText;
        // Example: with caller 1, name "Mom" and content "Love you", the share text is "Mom\nLove
        // you". In this mode, string concatenation writes a null name or content as the word null.
        if (caller == 1) {
            holder.name.setVisibility(View.VISIBLE);
            holder.name.setText(message.name);
            holder.text.setText(message.content);
            shareText = message.name + "\n" + message.content;
        } else {
            // Visibility is set in both branches, so a recycled row is right whichever mode last
            // bound it.
            holder.name.setVisibility(View.GONE);
            holder.text.setText(message.text);
            shareText = message.text;
        }
        holder.share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_SEND)
                        .setType("text/plain")
                        .putExtra(Intent.EXTRA_TEXT, shareText);
                // createChooser shows the app picker every time instead of using a remembered
                // default; "Share via" is its title.
                activity.startActivity(Intent.createChooser(intent, "Share via"));
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView name;
        public TextView text;
        public View share;

        public ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
            text = itemView.findViewById(R.id.text);
            share = itemView.findViewById(R.id.share);
        }
    }
}
