/*
 * Plays a list of video paths handed over in an intent, one at a time, and lets the user step
 * through them, share the current one, copy it into a public folder, or delete it. start packs the
 * list, a starting index and a saved flag into extras. init reads them back, shows either the save
 * or the delete button according to the flag, and starts playback. mPosition is the shared cursor:
 * the controller's next and previous listeners and the completion listener move it, the button
 * actions read it, and safeChecks pulls it back into range before an action indexes mVideos. An
 * interstitial ad is requested in init and is shown after a save or on back press if it has
 * loaded.
 */
package com.teldevik.statussaver.activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.teldevik.statussaver.R;
import com.teldevik.statussaver.base.BaseActivity;
import com.teldevik.statussaver.utils.Utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class VideoViewerActivity extends BaseActivity {
    /**
     * Extra keys written by start and read back in init, so both sides must use the same strings.
     */
    private static final String VIDEOS = "videos";
    private static final String POSITION = "position";
    private static final String SAVED = "saved";
    @BindView(R.id.videoView)
    VideoView vv;
    @BindView(R.id.saveButton)
    TextView saveButton;
    @BindView(R.id.deleteButton)
    TextView deleteButton;
    /**
     * Video paths being browsed. init replaces this list with the one from the intent, and a
     * successful delete removes one entry.
     */
    ArrayList<String> mVideos = new ArrayList<>();
    /**
     * Index into mVideos of the current video. The listeners can push it past either end, and they
     * or safeChecks bring it back into range.
     */
    int mPosition;
    private InterstitialAd mInterstitialAd;

    /**
     * Moves to the next video. On the last one the increment is undone: with three videos at index
     * 2, a tap makes it 3, it is reset to 2, and playback is left unchanged.
     */
    private View.OnClickListener onClickListenerNext = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            mPosition++;
            if (mPosition < mVideos.size()) {
                try {
                    Uri uri = Uri.parse(mVideos.get(mPosition));
                    vv.setVideoURI(uri);
                    vv.start();
                } catch (IndexOutOfBoundsException e) {
                    e.printStackTrace();
                }
            } else {
                mPosition = mVideos.size() - 1;
            }
        }
    };

    /**
     * Mirror of the next listener. At index 0 a tap drops the cursor to -1, which is reset to 0
     * without restarting playback.
     */
    private View.OnClickListener onClickListenerPrevious = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            mPosition--;
            if (mPosition >= 0) {
                try {
                    Uri uri = Uri.parse(mVideos.get(mPosition));
                    vv.setVideoURI(uri);
                    vv.start();
                } catch (IndexOutOfBoundsException e) {
                    e.printStackTrace();
                }
            } else {
                mPosition = 0;
            }
        }
    };

    /**
     * Entry point for callers. The list goes in as an ArrayList extra so that
     * getStringArrayListExtra in init can read it back.
     */
    public static void start(Context context, ArrayList<String> videos, int position, boolean saved) {
        Intent intent = new Intent(context, VideoViewerActivity.class);
        intent.putExtra(VIDEOS, videos);
        intent.putExtra(POSITION, position);
        intent.putExtra(SAVED, saved);
        context.startActivity(intent);
    }

    @Override
    protected void init() {
        // The ad load starts when the viewer opens, and isLoaded is checked before each show.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.admob_interstitial_id));
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        // The saved flag decides which of the two buttons is visible. Exactly one of them is
        // shown.
        if (getIntent().getBooleanExtra(SAVED, false)) {
            saveButton.setVisibility(View.GONE);
            deleteButton.setVisibility(View.VISIBLE);
        } else {
            deleteButton.setVisibility(View.GONE);
            saveButton.setVisibility(View.VISIBLE);
        }

        // init expects the intent to carry a list and a position inside it; otherwise the get
        // below throws IndexOutOfBoundsException.
        mVideos = getIntent().getStringArrayListExtra(VIDEOS);
        mPosition = getIntent().getIntExtra(POSITION, 0);

        MediaController mediaController = new MediaController(this);
        mediaController.setAnchorView(vv);
        mediaController.setMediaPlayer(vv);
        Uri uri = Uri.parse(mVideos.get(mPosition));
        vv.setMediaController(mediaController);
        vv.setVideoURI(uri);
        vv.start();
        // Plays the next video when one finishes. After the last one, mPosition is left equal to
        // size, and safeChecks brings it back to size minus one before any action uses it.
        vv.setOnCompletionListener(mediaPlayer -> {
            mPosition++;
            if (mPosition < mVideos.size()) {
                Uri nextUri = Uri.parse(mVideos.get(mPosition));
                vv.setVideoURI(nextUri);
                vv.start();
            }
        });
        // setPrevNextListeners takes the next listener first and the previous one second.
        mediaController.setPrevNextListeners(onClickListenerNext, onClickListenerPrevious);
    }

    @Override
    public void onBackPressed() {
        finish();
        // The viewer is closed either way, and the interstitial is shown only if it finished
        // loading.
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        } else {
            Log.d("TAG", "The interstitial wasn't loaded yet.");
        }
    }

    @Override
    public int setLayout() {
        return R.layout.activity_video_viewer;
    }

    /**
     * Sends the current video to the app whose package is set on the intent. If that app is
     * missing, startActivity throws ActivityNotFoundException and a toast is shown instead.
     */
    @OnClick(R.id.makeStatus)
    public void makeStatus() {
        safeChecks();
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("video/*");
        shareIntent.setPackage("com.whatsapp");
        shareIntent.putExtra(Intent.EXTRA_STREAM, Utils.getUri(this, new File(mVideos.get(mPosition))));
        try {
            startActivity(shareIntent);
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(getApplicationContext(), "Whatsapp is not install on this phone", Toast.LENGTH_SHORT).show();
        }
    }

    @OnClick(R.id.shareImage)
    public void shareImage() {
        safeChecks();
        Intent share = new Intent(Intent.ACTION_SEND);
        share.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
        share.setType("video/*");
        share.putExtra(Intent.EXTRA_STREAM, Utils.getUri(this, new File(mVideos.get(mPosition))));
        startActivity(Intent.createChooser(share, "Share via"));
    }

    @OnClick(R.id.saveButton)
    public void save() {
        safeChecks();
        // The name is the text after the last slash, so /a/b/clip.mp4 gives clip.mp4. For a path
        // with no slash, lastIndexOf returns -1 and the whole string is used.
        String fileName = mVideos.get(mPosition).substring(mVideos.get(mPosition).lastIndexOf("/") + 1);
        try {
            // The copy goes to StatusDownloader/videos under the public Pictures directory and
            // keeps the source file name.
            copy(
                    new File(mVideos.get(mPosition)),
                    new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath()
                            + "/StatusDownloader/videos/" + fileName)
            );
            Toast.makeText(getApplicationContext(), "File saved successfully", Toast.LENGTH_SHORT).show();
            try {
                // Asks the media scanner to index the new copy. A rejected broadcast is only
                // logged, so the file still counts as saved.
                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                        Uri.fromFile(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath()
                                + "/StatusDownloader/videos/" + fileName))));
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }

            if (mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
            } else {
                Log.d("TAG", "The interstitial wasn't loaded yet.");
            }
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(getApplicationContext(), "File could not be saved", Toast.LENGTH_SHORT).show();
        }

    }

    @OnClick(R.id.deleteButton)
    public void delete() {
        safeChecks();
        File videoFile;
        try {
            // The File is built before the dialog opens. The confirm lambda therefore deletes the
            // video that was current when the button was tapped.
            videoFile = new File(mVideos.get(mPosition));
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
            return;
        }

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(VideoViewerActivity.this);
        alertDialogBuilder.setMessage(R.string.delete_video);
        alertDialogBuilder.setPositiveButton(R.string.delete_caps,
                (dialog, which) -> {
                    // Only a successful delete removes the path from mVideos and closes the
                    // viewer. On failure only a toast is shown and the dialog closes.
                    if (videoFile.delete()) {
                        Toast.makeText(getApplicationContext(), R.string.successfully_deleted, Toast.LENGTH_SHORT).show();
                        try {
                            mVideos.remove(mPosition);
                        } catch (IndexOutOfBoundsException e) {
                            e.printStackTrace();
                        }
                        finish();
                    } else {
                        Toast.makeText(getApplicationContext(), R.string.delete_failed, Toast.LENGTH_SHORT).show();
                    }
                    dialog.dismiss();
                });
        alertDialogBuilder.setNegativeButton("CANCEL",
                (dialog, which) -> dialog.dismiss());
        alertDialogBuilder.create().show();
    }

    /**
     * Creates any missing parent folders and the destination file, then streams src into dst in 1
     * KB chunks, overwriting any existing content. Both streams are closed by try-with-resources
     * even when a read or write throws.
     */
    public static void copy(File src, File dst) throws IOException {
        if (!dst.getParentFile().exists())
            dst.getParentFile().mkdirs();

        if (!dst.exists()) {
            dst.createNewFile();
        }
        try (InputStream in = new FileInputStream(src)) {
            try (OutputStream out = new FileOutputStream(dst)) {
                // Transfer bytes from in to out
                byte[] buf = new byte[1024];
                int len;
                // The loop ends once read returns a count of zero or less; at end of file that
                // count is -1.
                while ((len = in.read(buf)) > 0) {
                    out.write(buf, 0, len);
                }
            }
        }
    }

    /**
     * Clamps mPosition into 0 to size minus one. With five videos, -1 becomes 0 and 5 becomes 4;
     * with an empty list it becomes -1.
     */
    private void safeChecks() {
        if (mPosition < 0) {
            mPosition = 0;
        } else if (mPosition >= mVideos.size()) {
            mPosition = mVideos.size() - 1;
        }
    }
}
