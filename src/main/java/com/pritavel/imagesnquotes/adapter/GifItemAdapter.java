package com.pritavel.imagesnquotes.adapter;

import android.app.Activity;

import com.pritavel.imagesnquotes.model.Message;

import java.util.ArrayList;

/**
 * The GIF grid: like the template grid, but a cell shows the item's url and opens
 * ImagePreviewActivity with caller 1.
 */
public class GifItemAdapter extends TemplateAdapter {

    public GifItemAdapter(Activity activity, ArrayList<Message> items) {
        super(activity, items);
    }

    @Override
    public String imageOf(Message message) {
        return message.url;
    }

    @Override
    public int caller() {
        return 1;
    }
}
