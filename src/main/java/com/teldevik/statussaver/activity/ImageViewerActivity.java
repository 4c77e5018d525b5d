/*
 * Shows a list of image files one page at a time and acts on the page on screen: repost to
 * WhatsApp, share through a chooser, copy into the Pictures/StatusDownloader/images folder, or
 * delete after a confirmation. start packs the paths, the starting index and the saved flag into
 * the intent. init, which BaseActivity runs after the views are bound, reads them back and builds
 * the pager. Every action finds its file in mImages by the pager's current index, so index i of
 * mImages must be the page shown at pager index i.
 */
package com.teldevik.statussaver.activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.teldevik.statussaver.R;
import com.teldevik.statussaver.adapter.ImageSliderAdapter;
import com.teldevik.statussaver.base.BaseActivity;
import com.teldevik.statussaver.utils.Utils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Full-screen pager over a list of image paths. The intent's "saved" flag chooses whether Save or
 * Delete is shown; the file actions work on the page on screen.
 */
public class ImageViewerActivity extends BaseActivity {
    /**
     * Callers and the tests read these extras by the literal names "images", "position" and
     * "saved", so renaming them breaks those readers.
     */
    private static final String IMAGES = "images";
    private static final String POSITION = "position";
    private static final String SAVED = "saved";
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.saveButton)
    TextView saveButton;
    @BindView(R.id.deleteButton)
    TextView deleteButton;
    ArrayList<String> mImages = new ArrayList<>();
    private ImageSliderAdapter mImageSliderAdapter;

    /**
     * position indexes images itself, so a caller whose grid also shows ad cells must leave those
     * cells out when counting.
     */
    public static void start(Context context, ArrayList<String> images, int position, boolean saved) {
        Intent intent = new Intent(context, ImageViewerActivity.class);
        intent.putExtra(IMAGES, images);
        intent.putExtra(POSITION, position);
        intent.putExtra(SAVED, saved);
        context.startActivity(intent);
    }

    @Override
    protected void init() {
        // A missing flag counts as false, so the viewer falls back to showing Save.
        if (getIntent().getBooleanExtra(SAVED, false)) {
            saveButton.setVisibility(View.GONE);
            deleteButton.setVisibility(View.VISIBLE);
        } else {
            deleteButton.setVisibility(View.GONE);
            saveButton.setVisibility(View.VISIBLE);
        }

        // The same list is handed to the adapter and indexed by currentImage.
        mImages = getIntent().getStringArrayListExtra(IMAGES);
        mImageSliderAdapter = new ImageSliderAdapter(this, mImages);
        viewPager.setAdapter(mImageSliderAdapter);
        // With no position extra the viewer opens on the first image.
        viewPager.setCurrentItem(getIntent().getIntExtra(POSITION, 0));
    }

    @Override
    public int setLayout() {
        return R.layout.activity_image_viewer;
    }

    /**
     * The pager index is read at call time, so each action works on the page showing when it is
     * tapped.
     */
    private File currentImage() {
        return new File(mImages.get(viewPager.getCurrentItem()));
    }

    @OnClick(R.id.makeStatus)
    public void makeStatus() {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("image/*");
        // Pinning the package makes startActivity throw ActivityNotFoundException when no such app
        // is installed; the catch turns that into a toast instead of a crash.
        shareIntent.setPackage("com.whatsapp");
        shareIntent.putExtra(Intent.EXTRA_STREAM, Utils.getUri(this, currentImage()));
        try {
            startActivity(shareIntent);
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(getApplicationContext(), "Whatsapp is not install on this phone", Toast.LENGTH_SHORT).show();
        }
    }

    @OnClick(R.id.shareImage)
    public void shareImage() {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
        share.setType("image/*");
        // Unlike makeStatus there is no catch here; the chooser is the intent that actually gets
        // started.
        share.putExtra(Intent.EXTRA_STREAM, Utils.getUri(this, currentImage()));
        startActivity(Intent.createChooser(share, "Share via"));
    }

    @OnClick(R.id.saveButton)
    public void save() {
        File image = currentImage();
        // The copy keeps the source's file name, so saving the same status twice targets the same
        // path.
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath()
                + "/StatusDownloader/images/" + image.getName());
        try {
            VideoViewerActivity.copy(image, saved);
            Toast.makeText(getApplicationContext(), "File saved successfully", Toast.LENGTH_SHORT).show();
            // The media scan broadcast lets gallery apps index the new copy; it is sent only once
            // the copy has succeeded.
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(saved)));
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(getApplicationContext(), "File could not be saved", Toast.LENGTH_SHORT).show();
        }
    }

    @OnClick(R.id.deleteButton)
    public void delete() {
        // The index is captured before the dialog opens, so the lambda deletes this file and
        // removes this page even if the pager moves while the dialog is up.
        int position = viewPager.getCurrentItem();
        File imageFile = new File(mImages.get(position));

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(ImageViewerActivity.this);
        alertDialogBuilder.setMessage(R.string.delete_image);
        alertDialogBuilder.setPositiveButton(R.string.delete_caps,
                (dialog, which) -> {
                    // When delete returns false, nothing is removed and no toast is shown, but the
                    // dialog is still dismissed.
                    if (imageFile.delete()) {
                        Toast.makeText(getApplicationContext(), R.string.successfully_deleted, Toast.LENGTH_SHORT).show();
                        mImageSliderAdapter.removeView(position);
                        // The viewer closes once no image is left.
                        if (mImageSliderAdapter.getCount() == 0) {
                            finish();
                        }
                    }
                    dialog.dismiss();
                });
        alertDialogBuilder.setNegativeButton("CANCEL",
                (dialog, which) -> dialog.dismiss());
        alertDialogBuilder.create().show();
    }
}
