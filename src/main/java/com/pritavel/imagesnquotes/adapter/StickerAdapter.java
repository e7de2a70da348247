package com.pritavel.imagesnquotes.adapter;

import com.pritavel.imagesnquotes.R;
import com.pritavel.imagesnquotes.util.ItemClickListener;

import java.util.ArrayList;

/**
 * The sticker grid: like the frame list, with smaller cells.
 */
public class StickerAdapter extends FrameAdapter {

    public StickerAdapter(ArrayList<String> urls, ItemClickListener listener) {
        super(urls, listener);
    }

    @Override
    public int rowLayout() {
        return R.layout.sticker_item;
    }
}
