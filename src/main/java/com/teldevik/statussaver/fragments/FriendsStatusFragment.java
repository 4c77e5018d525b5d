/*
 * Shows the images or videos found in a fixed status folder under external storage, in a
 * two-column grid with "Ads" marker entries mixed in. init builds the grid and adapter from the
 * image list. The radio group, pull-to-refresh and every onResume then rescan the folder for the
 * checked type. Each rescan sorts the files newest first, inserts markers through addAds, hands
 * the list to the adapter and updates the empty screen. One native ad manager, created in loadAds,
 * is shared with the adapter.
 */
package com.teldevik.statussaver.fragments;

import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdsManager;
import com.teldevik.statussaver.R;
import com.teldevik.statussaver.adapter.GridViewAdapter;
import com.teldevik.statussaver.base.BaseFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

public class FriendsStatusFragment extends BaseFragment {

    public static FriendsStatusFragment newInstance(){
        return new FriendsStatusFragment();
    }

    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;

    @BindView(R.id.radioImages)
    RadioButton radioImages;

    @BindView(R.id.radioVideos)
    RadioButton radioVideos;

    @BindView(R.id.imagesRecyclerView)
    RecyclerView imagesRecyclerView;

    @BindView(R.id.emptyScreen)
    ImageView emptyScreen;

    @BindView(R.id.emptyText)
    TextView emptyText;

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Adapter view type that the span lookup gives half a row (one of two spans); every other type
     * fills the full row.
     */
    private static final int ITEM_TYPE = 23;

    /**
     * Stays null if the fragment had no activity when loadAds ran; it is passed to the adapter
     * either way.
     */
    private NativeAdsManager mAds;

    GridViewAdapter mGridViewAdapter;

    @Override
    protected int setLayout() {
        return R.layout.fragment_friends_status;
    }

    @Override
    protected void init() {

        // Ads are requested before the adapter is built so the manager can be handed to it.
        loadAds();
        // The lookup reads mGridViewAdapter only when the grid lays out items, so it can be
        // created before that field is assigned.
        GridLayoutManager.SpanSizeLookup spanSizeLookup = new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return mGridViewAdapter.getItemViewType(position) == ITEM_TYPE ? 1 : 2;
            }
        };

        GridLayoutManager manager = new GridLayoutManager(getActivity(),2);
        manager.setSpanSizeLookup(spanSizeLookup);
        imagesRecyclerView.setLayoutManager(manager);
        mGridViewAdapter = new GridViewAdapter(getActivity(), addAds(getAllImages()), mAds);
        imagesRecyclerView.setAdapter(mGridViewAdapter);

        radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.radioImages:
                    mGridViewAdapter.addFiles(addAds(getAllImages()));
                    checkForEmptyScreen();
                    break;

                case R.id.radioVideos:
                    mGridViewAdapter.addFiles(addAds(getAllVideos()));
                    checkForEmptyScreen();
                    break;
            }
        });

        // The spinner is stopped at once, and the rescan below runs synchronously inside this
        // callback.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            if (swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(false);

                switch (radioGroup.getCheckedRadioButtonId()) {
                    case R.id.radioImages:
                        mGridViewAdapter.addFiles(addAds(getAllImages()));
                        checkForEmptyScreen();
                        break;

                    case R.id.radioVideos:
                        mGridViewAdapter.addFiles(addAds(getAllVideos()));
                        checkForEmptyScreen();
                        break;
                }
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();

        // Needs init to have created mGridViewAdapter. Reloading the checked type here picks up
        // files that changed while the fragment was away; with no button checked nothing is
        // reloaded.
        switch (radioGroup.getCheckedRadioButtonId()) {
            case R.id.radioImages:
                mGridViewAdapter.addFiles(addAds(getAllImages()));
                checkForEmptyScreen();
                break;

            case R.id.radioVideos:
                mGridViewAdapter.addFiles(addAds(getAllVideos()));
                checkForEmptyScreen();
                break;
        }

    }

    private void loadAds() {
        if (getActivity() != null) {

            String adId = getString(R.string.fan_native_ad_id);
            // Requests one native ad; MediaCacheFlag.ALL caches all of its media up front.
            mAds = new NativeAdsManager(getActivity(), adId, 1);
            mAds.loadAds(NativeAdBase.MediaCacheFlag.ALL);
        }
    }

    /**
     * Inserts an "Ads" marker after every eight paths, editing the list in place and never putting
     * a marker last. With 20 paths: at i = 8 a marker goes to index 8 (size 21); at i = 16 one
     * goes to 16 + 1 = 17 (size 22); i = 24 ends the loop. With exactly 8 paths the loop stops at
     * i = 7 and adds none. A null list yields a new empty list.
     */
    private ArrayList<String> addAds(ArrayList<String> files){
        if (files != null) {
            int modInsertExtra = 0;
            for (int i = 1; i < files.size(); i++) {
                if (i % 8 == 0) {
                    if (i + modInsertExtra < files.size()) {
                        try {
                            // modInsertExtra counts the markers already added, shifting each later
                            // insert past them.
                            files.add(i + modInsertExtra, "Ads");
                            modInsertExtra += 1;

                        } catch (IndexOutOfBoundsException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
            return files;
        }
        return new ArrayList<>(); // return empty array if there are no files
    }

    private ArrayList<String> getAllImages() {
        ArrayList<String> images = new ArrayList<>();

        // A fixed hidden folder under the external storage root; when it is absent the check below
        // returns an empty list.
        File targetDirectory = new File(Environment.getExternalStorageDirectory().toString() + "/WhatsApp/Media/.Statuses/");

        if (!targetDirectory.exists())
            return new ArrayList<>();

        try {
            // If listFiles returns null (unreadable, or not a directory), Arrays.asList throws,
            // and the catch returns the list still empty.
            ArrayList<File> files = new ArrayList<>(Arrays.asList(targetDirectory.listFiles()));
            files = sortByDate(files);
            for (File file: files){
                // Matching is case-insensitive, so "a.JPG" counts; videos and other files are
                // skipped.
                if (file.getName().toLowerCase().endsWith(".jpeg") || file.getName().toLowerCase().endsWith(".png") || file.getName().toLowerCase().endsWith(".gif") || file.getName().toLowerCase().endsWith(".jpg"))
                    images.add(file.getPath());
            }
        } catch (NullPointerException e){
            e.printStackTrace();
        }

        return images;
    }

    private ArrayList<String> getAllVideos() {

        ArrayList<String> videos = new ArrayList<>();

        File targetDirectory = new File(Environment.getExternalStorageDirectory().toString() + "/WhatsApp/Media/.Statuses/");

        if (!targetDirectory.exists())
            return new ArrayList<>();

        try {
            ArrayList<File> files = new ArrayList<>(Arrays.asList(targetDirectory.listFiles()));
            files = sortByDate(files);
            for (File file: files){
                // Only .mp4 and .avi names, compared case-insensitively, count as videos.
                if (file.getName().toLowerCase().endsWith(".mp4") || file.getName().toLowerCase().endsWith(".avi"))
                    videos.add(file.getPath());
            }
        } catch (NullPointerException e){
            e.printStackTrace();
        }

        return videos;
    }

    /**
     * Sorts newest first by lastModified, in place, and returns the same list. Using only the sign
     * of the long difference avoids an int cast: times 100 and 200 give k = -100, so the 200 file
     * comes first. Equal times keep their order, since Collections.sort is stable.
     */
    public ArrayList<File> sortByDate(ArrayList<File> files){
        Collections.sort(files, (o1, o2) -> {
            long k = o1.lastModified() - o2.lastModified();
            if (k < 0) {
                return 1;
            } else if (k == 0) {
                return 0;
            } else {
                return -1;
            }
        });
        return files;
    }

    private void checkForEmptyScreen() {
        if (mGridViewAdapter.getItemCount() <= 0) {
            showEmptyScreen();
        } else {
            showRecyclerView();
        }
    }

    private void showEmptyScreen() {
        // INVISIBLE rather than GONE keeps the grid's space in the layout.
        imagesRecyclerView.setVisibility(View.INVISIBLE);
        emptyScreen.setVisibility(View.VISIBLE);
        emptyText.setVisibility(View.VISIBLE);
    }

    private void showRecyclerView() {
        emptyScreen.setVisibility(View.INVISIBLE);
        emptyText.setVisibility(View.INVISIBLE);
        imagesRecyclerView.setVisibility(View.VISIBLE);
    }
}
