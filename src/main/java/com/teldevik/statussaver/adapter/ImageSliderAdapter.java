/*
 * Pages through a list of image paths for a ViewPager. instantiateItem inflates item_image, starts
 * a Glide load into its photo_view, adds the layout to the container and returns that view as the
 * page key, which isViewFromObject compares by identity. removeView deletes a path from the list
 * passed to the constructor, which the caller also holds, and makes the pager rebuild its pages.
 */
package com.teldevik.statussaver.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.teldevik.statussaver.R;
import com.teldevik.statussaver.glide.GlideApp;

import java.util.ArrayList;

public class ImageSliderAdapter extends PagerAdapter {
    private Context context;
    private LayoutInflater mLayoutInflater;
    private ArrayList<String> mImages = new ArrayList<>();

    public ImageSliderAdapter(Context context, ArrayList<String> images) {
        this.context = context;
        this.mImages = images;
        mLayoutInflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages.
        if (mImages != null) return mImages.size();
        return 0;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View imageLayout = mLayoutInflater.inflate(R.layout.item_image, container, false);
        String path = mImages.get(position);
        ImageView imageView = imageLayout.findViewById(R.id.photo_view);
        GlideApp.with(context)
                .load(path)
                .thumbnail(0.1f)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(imageView);
        container.addView(imageLayout);
        return imageLayout;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The cast requires the root of item_image to be a RelativeLayout.
        container.removeView((RelativeLayout) object);
    }

    public void removeView(int position) {
        mImages.remove(position);
        notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(Object object) {
        // The object here is a page view, which never equals a String, so this returns
        // POSITION_NONE. The pager therefore recreates every page after notifyDataSetChanged, for
        // example after removeView.
        if (mImages.contains(object)) return mImages.indexOf(object);
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
