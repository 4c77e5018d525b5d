/*
 * Shows a grid in which each entry of itemList is either a media path or the marker string "Ads",
 * which reserves a slot for a native ad. getItemViewType picks the type from the entry and
 * onCreateViewHolder inflates the matching cell. onBindViewHolder then fills it: media cells load
 * a thumbnail and open the image or video viewer, and ad cells show a cached NativeAd. The first
 * ad taken from the NativeAdsManager is kept in nativeAd and reused for every later ad slot.
 */
package com.teldevik.statussaver.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdIconView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdsManager;
import com.teldevik.statussaver.R;
import com.teldevik.statussaver.activity.ImageViewerActivity;
import com.teldevik.statussaver.activity.VideoViewerActivity;
import com.teldevik.statussaver.glide.GlideApp;

import java.util.ArrayList;
import java.util.List;

public class GridViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The two values only need to differ from each other. onCreateViewHolder and onBindViewHolder
     * compare against them.
     */
    private static final int AD_TYPE = 26;
    private static final int ITEM_TYPE = 23;
    /**
     * Ad shared by every ad cell. It stays null until the manager first reports loaded, and this
     * class never resets it.
     */
    private NativeAd nativeAd = null;
    /**
     * Mixed list of paths and "Ads" markers. The adapter holds the caller's list object, so it
     * sees the caller's changes.
     */
    private ArrayList<String> itemList;
    private Context context;
    private NativeAdsManager nativeAdsManager;

    public GridViewAdapter(Context context, ArrayList<String> itemList, NativeAdsManager nativeAdsManager) {
        this.itemList = itemList;
        this.context = context;
        this.nativeAdsManager = nativeAdsManager;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (viewType == AD_TYPE) {
            View itemView = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.item_square_ads, viewGroup, false);
            return new AdViewHolder(itemView);
        }
        View itemView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_square_image, viewGroup, false);
        return new ItemViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // For an ad slot, reuse the cached ad, or else take one from the manager if it has loaded,
        // or else bind null to show loading text. A later rebind picks up the ad once the manager
        // has loaded.
        if (holder.getItemViewType() == AD_TYPE) {
            if (holder instanceof AdViewHolder) {
                if (nativeAd != null) {
                    ((AdViewHolder) holder).bindView(nativeAd, context);
                } else {
                    if (nativeAdsManager != null && nativeAdsManager.isLoaded()) {
                        nativeAd = nativeAdsManager.nextNativeAd();
                        ((AdViewHolder) holder).bindView(nativeAd, context);
                    } else {
                        ((AdViewHolder) holder).bindView(null, context);
                    }
                }
            }
        }

        // For a media cell, the whole list and this position are passed so the click handler can
        // rebuild the list without ads.
        if (holder.getItemViewType() == ITEM_TYPE) {
            if (holder instanceof ItemViewHolder) {
                String media = itemList.get(position);
                ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
                itemViewHolder.bindView(context, media, itemList, position);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Exact match on "Ads". Any other entry is a media item, including a path that merely
        // contains the word.
        if (itemList.get(position).equals("Ads")) {
            return AD_TYPE;
        }

        return ITEM_TYPE;
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    /**
     * Swaps in a new list. notifyDataSetChanged gives no per-item changes, so the RecyclerView
     * rebinds every visible cell.
     */
    public void addFiles(ArrayList<String> itemList) {
        this.itemList = itemList;
        notifyDataSetChanged();
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.image)
        ImageView image;
        @BindView(R.id.playButton)
        ImageView playButton;

        ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void bindView(final Context context, final String path, final ArrayList<String> itemList,
                      final int position) {
            // Only .mp4 and .avi, in any letter case, count as video and show the play icon. Every
            // other path is treated as an image.
            if (path.toLowerCase().endsWith(".mp4") ||
                    path.toLowerCase().endsWith(".avi")) {
                playButton.setVisibility(View.VISIBLE);
            } else {
                playButton.setVisibility(View.GONE);
            }

            // thumbnail(0.1f) shows a copy at a tenth of the size while the full image loads.
            GlideApp.with(context).load(path).thumbnail(0.1f).into(image);

            // The viewer gets the list without "Ads" markers, so the position is remapped. With
            // [a, Ads, b], tapping b at adapter position 2 opens index 1 of [a, b]. indexOf finds
            // the first equal path, so a path that appears twice opens at its first copy.
            image.setOnClickListener(view -> {
                String currentItem = itemList.get(position);
                ArrayList<String> nonAdItems = new ArrayList<>();

                for (String s : itemList) {
                    if (!s.equals("Ads")) {
                        nonAdItems.add(s);
                    }
                }

                int nonAdPosition = nonAdItems.indexOf(currentItem);


                if (path.toLowerCase().endsWith(".mp4") ||
                        path.toLowerCase().endsWith(".avi")) {
                    // For the video viewer, a false flag shows the save button rather than delete.
                    VideoViewerActivity.start(context, nonAdItems, nonAdPosition, false);
                } else {
                    ImageViewerActivity.start(context, nonAdItems, nonAdPosition, false);
                }
            });
        }
    }

    static class AdViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ad_unit)
        ConstraintLayout adUnit;
        @BindView(R.id.native_ad_media)
        MediaView mAdMedia;
        @BindView(R.id.native_ad_icon)
        AdIconView mAdIcon;
        @BindView(R.id.native_ad_title)
        TextView mAdTitle;
        @BindView(R.id.native_ad_body)
        TextView mAdBody;
        @BindView(R.id.native_ad_social_context)
        TextView mAdSocialContext;
        @BindView(R.id.sponsored_label)
        TextView mSponsoredLabel;
        @BindView(R.id.native_ad_call_to_action)
        Button mAdCallToAction;
        @BindView(R.id.ad_choices_container)
        LinearLayout adChoicesContainer;

        AdViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void bindView(final NativeAd nativeAd, Context context) {
            // With no ad yet, only the title and body get placeholder text. A recycled cell's
            // other views keep what they showed before.
            if (nativeAd == null) {
                mAdTitle.setText("Loading Ads....");
                mAdBody.setText("Loading....");
            } else {
                // Set the Text.
                mAdTitle.setText(nativeAd.getAdvertiserName());
                mAdBody.setText(nativeAd.getAdBodyText());
                mAdSocialContext.setText(nativeAd.getAdSocialContext());
                // When the ad has no call to action, the button is hidden but keeps its space.
                mAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
                mAdCallToAction.setText(nativeAd.getAdCallToAction());
                mSponsoredLabel.setText(nativeAd.getSponsoredTranslation());

                // Create a list of clickable views
                List<View> clickableViews = new ArrayList<>();
                clickableViews.add(mAdTitle);
                clickableViews.add(mAdCallToAction);

                // Registers the whole cell, with its media and icon views, with the ad. Only the
                // title and the call-to-action button are passed as views that respond to taps.
                nativeAd.registerViewForInteraction(
                        adUnit, mAdMedia, mAdIcon, clickableViews);

                // Add the AdChoices icon
                if (adChoicesContainer.getChildCount() == 0) {
                    AdChoicesView adChoicesView = new AdChoicesView(context, nativeAd, true);
                    adChoicesContainer.addView(adChoicesView);
                }
            }
        }
    }
}
