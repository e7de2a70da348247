/*
 * Pages through Message items with FragmentStatePagerAdapter. getItem makes a new PageFragment
 * whose arguments carry one URL: url for GIFs and image otherwise. The fragment loads that URL
 * into a bare ImageView when its view is built.
 */
package com.pritavel.imagesnquotes.adapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.pritavel.imagesnquotes.R;
import com.pritavel.imagesnquotes.model.Message;
import com.pritavel.imagesnquotes.util.AppUtils;

import java.util.ArrayList;

/**
 * A page per item showing one image: the url of a GIF, or the image of a template.
 */
public class PreviewPagerAdapter extends FragmentStatePagerAdapter {

    public ArrayList<Message> items;
    public boolean isGif;

    /**
     * isSaved is false from every caller in this version.
     */
    public PreviewPagerAdapter(FragmentManager fm, ArrayList<Message> items, boolean isSaved, boolean isGif) {
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page reaches the resumed
        // state; the other pages stop at started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.items = items;
        this.isGif = isGif;
    }

    @Override
    public Fragment getItem(int position) {
        Message message = items.get(position);
        // The URL goes in the arguments, not a constructor, because the framework recreates
        // fragments with the no-argument constructor and restores their arguments.
        Bundle args = new Bundle();
        args.putString("url", isGif ? message.url : message.image);
        PageFragment page = new PageFragment();
        page.setArguments(args);
        return page;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    public static class PageFragment extends Fragment {

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            ImageView imageView = new ImageView(inflater.getContext());
            // requireArguments throws IllegalStateException when no arguments were set; getItem
            // always sets them.
            AppUtils.loadImage(imageView, requireArguments().getString("url"), R.drawable.loading, R.drawable.error_img);
            return imageView;
        }
    }
}
