/*
 * Shows a grid of saved file paths in which any entry exactly equal to "Ads" becomes a native ad
 * cell instead of a thumbnail. getItemViewType classifies each position, onCreateViewHolder
 * inflates the matching layout, and onBindViewHolder fills either an AdViewHolder from one shared
 * NativeAd or an ItemViewHolder from the path. The itemList reference is shared with the caller
 * and with every click listener made at bind time, and addFiles swaps it and redraws everything.
 * Tapping a thumbnail opens the image or video viewer over the list with the ad markers removed.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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

public class GridViewSavedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Only the two values need to differ: getItemViewType returns them, and both
     * onCreateViewHolder and onBindViewHolder branch on them.
     */
    private static final int ITEM_TYPE = 23;
    private static final int AD_TYPE = 26;
    private ArrayList<String> itemList;
    private Context context;
    /**
     * The single ad shown in every ad slot. It stays null until the manager has loaded and an ad
     * slot is bound, and after that it is never replaced.
     */
    private @Nullable
    NativeAd nativeAd = null;
    private NativeAdsManager nativeAdsManager;

    public GridViewSavedAdapter(Context context, ArrayList<String> itemList, NativeAdsManager nativeAdsManager) {
        this.itemList = itemList;
        this.context = context;
        this.nativeAdsManager = nativeAdsManager;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == AD_TYPE) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_square_ads, parent, false);
            return new AdViewHolder(view);
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_square_image, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder.getItemViewType() == AD_TYPE && holder instanceof AdViewHolder) {
            // Once an ad is cached, every ad slot reuses it. Otherwise the first bind after the
            // manager reports loaded pulls one with nextNativeAd. Before that, the holder shows
            // placeholder text until it is bound again.
            if (nativeAd != null) {
                ((AdViewHolder) holder).bindView(nativeAd, context);
            } else if (nativeAdsManager != null && nativeAdsManager.isLoaded()) {
                nativeAd = nativeAdsManager.nextNativeAd();
                ((AdViewHolder) holder).bindView(nativeAd, context);
            } else {
                ((AdViewHolder) holder).bindView(null, context);
            }
        }

        // position indexes itemList directly, so ad markers keep their own positions; for example,
        // in [a, Ads, b] the path b is at position 2.
        if (holder.getItemViewType() == ITEM_TYPE && holder instanceof ItemViewHolder) {
            String path = itemList.get(position);
            ((ItemViewHolder) holder).bindView(context, path, itemList, position);
        }
    }

    @Override
    public int getItemViewType(int position) {
        String item = itemList.get(position);
        // The match is exact and case-sensitive, so "ads" or " Ads" is treated as a file path.
        if (item.equals("Ads")) return AD_TYPE;
        return ITEM_TYPE;
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    public void addFiles(ArrayList<String> itemList) {
        // The list is stored, not copied. notifyDataSetChanged rebinds every visible row, which
        // also retries ad slots still showing placeholders.
        this.itemList = itemList;
        notifyDataSetChanged();
    }

    static class AdViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.native_ad_title)
        TextView mAdTitle;
        @BindView(R.id.native_ad_icon)
        AdIconView mAdIcon;
        @BindView(R.id.native_ad_media)
        MediaView mAdMedia;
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
        @BindView(R.id.ad_unit)
        ConstraintLayout adUnit;

        AdViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * With no ad, only the title and body get placeholder text; the other views keep whatever
         * they showed before, and nothing is registered for clicks.
         */
        void bindView(NativeAd nativeAd, Context context) {
            if (nativeAd == null) {
                mAdTitle.setText("Loading Ads....");
                mAdBody.setText("Loading....");
            } else {
                mAdTitle.setText(nativeAd.getAdvertiserName());
                mAdBody.setText(nativeAd.getAdBodyText());
                mAdSocialContext.setText(nativeAd.getAdSocialContext());
                // INVISIBLE keeps the button's space in the layout, so the cell does not shift
                // when an ad has no call to action.
                mAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
                mAdCallToAction.setText(nativeAd.getAdCallToAction());
                mSponsoredLabel.setText(nativeAd.getSponsoredTranslation());

                // Create a list of clickable views
                List<View> clickableViews = new ArrayList<>();
                clickableViews.add(mAdTitle);
                clickableViews.add(mAdCallToAction);

                // Register the Title and CTA button to listen for clicks.
                nativeAd.registerViewForInteraction(
                        adUnit, mAdMedia, mAdIcon, clickableViews);

                // A recycled holder can be bound many times but gets only one AdChoicesView; later
                // binds keep the first one.
                if (adChoicesContainer.getChildCount() == 0) {
                    // Add adChoices icon
                    AdChoicesView adChoicesView = new AdChoicesView(context, nativeAd, true);
                    adChoicesContainer.addView(adChoicesView);
                }
            }
        }
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.image)
        ImageView image;
        @BindView(R.id.playButton)
        ImageView playButton;

        ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void bindView(Context context, String path, ArrayList<String> items, int position) {
            // The extension check ignores case, so "clip.MP4" shows the play overlay; any other
            // ending hides it with GONE.
            if (path.toLowerCase().endsWith(".mp4") || path.toLowerCase().endsWith(".avi")) {
                playButton.setVisibility(View.VISIBLE);
            } else {
                playButton.setVisibility(View.GONE);
            }
            // Glide first shows a copy at a tenth of the target size while the full image loads.
            GlideApp.with(context)
                    .load(path)
                    .thumbnail(0.1f)
                    .into(image);
            // The viewers get a list without the "Ads" markers, so the index must be recomputed.
            // For [a, Ads, b] at position 2, nonAdItems is [a, b] and index is 1. indexOf returns
            // the first match, so a duplicated path opens at its first copy.
            image.setOnClickListener(v -> {
                String currentItem = items.get(position);
                ArrayList<String> nonAdItems = new ArrayList<>();
                for (String item : items) {
                    if (!item.equals("Ads")) {
                        nonAdItems.add(item);
                    }
                }
                int index = nonAdItems.indexOf(currentItem);
                // The viewer is chosen with the same extension test that set the play button.
                if (path.toLowerCase().endsWith(".mp4") || path.toLowerCase().endsWith(".avi")) {
                    VideoViewerActivity.start(context, nonAdItems, index, true);
                } else {
                    ImageViewerActivity.start(context, nonAdItems, index, true);
                }
            });
        }
    }
}
