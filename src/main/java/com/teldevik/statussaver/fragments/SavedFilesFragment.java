/*
 * Lists the images or videos found in two subfolders of a fixed folder under the shared Pictures
 * directory, in a two-column grid with "Ads" marker entries mixed in. init builds the grid from
 * the images. The radio group, pull-to-refresh and every onResume then rescan the folder for the
 * checked type. Each rescan sorts newest first, inserts markers with addAds, gives the list to the
 * adapter and updates the empty screen. One native ad manager from loadAds is shared with the
 * adapter.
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
import com.teldevik.statussaver.adapter.GridViewSavedAdapter;
import com.teldevik.statussaver.base.BaseFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

public class SavedFilesFragment extends BaseFragment {

    public static SavedFilesFragment newInstance(){
        return new SavedFilesFragment();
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
     * Adapter view type given half a row (one of two spans) by the span lookup; any other type
     * fills the full row.
     */
    private static final int ITEM_TYPE = 23;

    GridViewSavedAdapter mGridViewAdapter;

    /**
     * Null when loadAds ran without an attached activity; the adapter receives it regardless.
     */
    private NativeAdsManager mAds;

    @Override
    protected int setLayout() {
        // Reuses the friends-status layout, so both fragments bind the same view ids.
        return R.layout.fragment_friends_status;
    }

    @Override
    protected void init() {
        loadAds();
        // mGridViewAdapter is read only during layout, after it has been assigned below, not when
        // this lookup is created.
        GridLayoutManager.SpanSizeLookup spanSizeLookup = new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return mGridViewAdapter.getItemViewType(position) == ITEM_TYPE ? 1 : 2;
            }
        };

        GridLayoutManager manager = new GridLayoutManager(getActivity(),2);
        manager.setSpanSizeLookup(spanSizeLookup);
        imagesRecyclerView.setLayoutManager(manager);
        mGridViewAdapter = new GridViewSavedAdapter(getActivity(), addAds(getAllImages()), mAds);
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

        // Stops the refresh spinner immediately, then rescans synchronously for whichever type is
        // checked.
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

        // Depends on init having set mGridViewAdapter. Rescanning here shows files saved while the
        // fragment was hidden; with no button checked, nothing happens.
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
            // One native ad is requested, with all of its media cached.
            mAds = new NativeAdsManager(getActivity(), adId, 1);
            mAds.loadAds();
            mAds.loadAds(NativeAdBase.MediaCacheFlag.ALL);
        }
    }

    /**
     * Edits files in place, adding an "Ads" marker after each run of eight paths, never at the
     * end. With 17 paths: at i = 8 a marker is placed at index 8 (size 18); at i = 16, index 16 +
     * 1 = 17 is not below 18, so no second marker is added. A null list returns a new empty list.
     */
    private ArrayList<String> addAds(ArrayList<String> files) {
        if (files != null) {
            int modInsertExtra = 0;
            for (int i = 1; i < files.size(); i++) {
                if (i % 8 == 0) {
                    if (i + modInsertExtra < files.size()) {
                        try {
                            files.add(i + modInsertExtra, "Ads");
                            // Counts markers inserted so far, so later positions land past them.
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

        // Images are read from an images subfolder under the shared Pictures directory.
        File targetDirectory = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/StatusDownloader/images/");

        // Missing folders are created, so the first scan lists an empty folder instead of
        // returning early.
        if (!targetDirectory.exists())
            targetDirectory.mkdirs();

        try {
            // A null from listFiles (failed creation, or not a directory) makes Arrays.asList
            // throw; the catch then returns a fresh empty list.
            ArrayList<File> files = new ArrayList<>(Arrays.asList(targetDirectory.listFiles()));
            files = sortByDate(files);
            for (File file: files){
                // Case-insensitive extension check: "b.PNG" matches, and anything that is not an
                // image is ignored.
                if (file.getName().toLowerCase().endsWith(".jpeg") || file.getName().toLowerCase().endsWith(".png") || file.getName().toLowerCase().endsWith(".gif") || file.getName().toLowerCase().endsWith(".jpg"))
                    images.add(file.getPath());
            }
        } catch (NullPointerException e){
            e.printStackTrace();
            return new ArrayList<>();
        }

        return images;
    }

    private ArrayList<String> getAllVideos() {

        ArrayList<String> videos = new ArrayList<>();

        // Videos come from a separate videos subfolder beside the images one.
        File targetDirectory = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/StatusDownloader/videos/");

        if (!targetDirectory.exists())
            targetDirectory.mkdirs();

        try {
            ArrayList<File> files = new ArrayList<>(Arrays.asList(targetDirectory.listFiles()));
            files = sortByDate(files);
            for (File file: files){
                // Only names ending in .mp4 or .avi, in any case, are listed.
                if (file.getName().toLowerCase().endsWith(".mp4") || file.getName().toLowerCase().endsWith(".avi"))
                    videos.add(file.getPath());
            }
        } catch (NullPointerException e){
            e.printStackTrace();
            return new ArrayList<>();
        }

        return videos;
    }

    /**
     * Orders files by lastModified, newest first, in place. The sign of the long difference is
     * used instead of casting it: 500 against 300 gives k = 200, returning -1, so the 500 file
     * comes first. Ties keep their order.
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
        // Zero items hides the grid and shows the empty picture and text; anything more reverses
        // that.
        if (mGridViewAdapter.getItemCount() <= 0) {
            showEmptyScreen();
        } else {
            showRecyclerView();
        }
    }

    private void showEmptyScreen() {
        // INVISIBLE keeps each view's layout space while hidden.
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
