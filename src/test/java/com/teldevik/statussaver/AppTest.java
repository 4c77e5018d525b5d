/*
 * Robolectric base class for the app's tests. Its static helpers put files into the emulated
 * external storage, start MainActivity, find a tab's grid and a cell in it, open a viewer from a
 * tapped cell, and assert what the viewer's buttons do. Every helper that acts also drains the
 * main looper afterwards, so posted work such as fragment transactions has run before the next
 * assertion. tearDown resets Glide's and FileProvider's static state so each test starts against
 * its own storage.
 */
package com.teldevik.statussaver;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.teldevik.statussaver.activity.MainActivity;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * What the job tests share: status files in the emulated storage, the app started from
 * MainActivity, its grids, and clicks that run ButterKnife's debounced handlers.
 * The screen is tall, so that every cell of a grid is laid out.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public abstract class AppTest {

    static File statuses() {
        // This is the folder the friends tab scans and the base of the content uris that
        // assertSharesAndReposts expects.
        return new File(Environment.getExternalStorageDirectory(), "WhatsApp/Media/.Statuses");
    }

    static File saved(String kind) {
        // kind is "images" or "videos"; ImageViewerActivity.save writes into saved("images").
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                "StatusDownloader/" + kind);
    }

    /**
     * Writes each named file into dir, holding its own name; every name is a minute older than
     * the one before it, so the names are given newest first. Returns the paths in that order.
     */
    static ArrayList<String> write(File dir, String... names) throws IOException {
        dir.mkdirs();
        ArrayList<String> paths = new ArrayList<>();
        // time is decremented before each use: with names a and b, a gets now minus 60 s and b
        // gets now minus 120 s, so both are older than any file touched now.
        long time = System.currentTimeMillis();
        for (String name : names) {
            File file = new File(dir, name);
            try (FileOutputStream out = new FileOutputStream(file)) {
                // Each file holds its own name as content, so assertSaves can tell copies of
                // different files apart.
                out.write(name.getBytes());
            }
            file.setLastModified(time -= 60_000);
            paths.add(file.getPath());
        }
        return paths;
    }

    static MainActivity startMain() {
        // setup runs create, start, post-create, resume and visible, and the idle then runs
        // whatever those steps posted.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return main;
    }

    static MainActivity startMainOnSavedTab() {
        MainActivity main = startMain();
        ((ViewPager) main.findViewById(R.id.viewPager)).setCurrentItem(1);
        idle();
        return main;
    }

    /** The grid of the tab whose fragment is of the given class. */
    static RecyclerView grid(MainActivity main, Class<? extends Fragment> tab) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(fragment)) {
                // Both tabs' fragments exist once MainActivity has started, because the pager
                // keeps the page next to the current one alive.
                return fragment.requireView().findViewById(R.id.imagesRecyclerView);
            }
        }
        throw new AssertionError("no tab " + tab);
    }

    static View cell(RecyclerView grid, int position) {
        // A cell that is not laid out has no view holder, so this throws NullPointerException.
        return grid.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps a grid cell's image and returns the viewer that the tap opens, started. */
    static <T extends Activity> T open(Activity from, View cell, Class<T> viewer) {
        click(cell.findViewById(R.id.image));
        // getNextStartedActivity removes the intent from the queue, so a later call sees only
        // newer starts.
        Intent intent = shadowOf(from).getNextStartedActivity();
        T activity = Robolectric.buildActivity(viewer, intent).setup().get();
        idle();
        return activity;
    }

    /** Taps the viewer's Delete and answers its dialog with the given button. */
    static void confirmDelete(Activity viewer, int button) {
        click(viewer.findViewById(R.id.deleteButton));
        // Takes the most recently shown dialog, which is the confirmation the click just opened.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        click(((AlertDialog) dialog).getButton(button));
    }

    /**
     * Share sends the status's content uri, with the given type, through a chooser; Make status
     * sends it to WhatsApp, or shows a toast when WhatsApp is not installed.
     */
    static void assertSharesAndReposts(Activity viewer, String status, String type) {
        Uri expected = Uri.parse("content://com.teldevik.statussaver.provider/external/WhatsApp/Media/.Statuses/" + status);
        click(viewer.findViewById(R.id.shareImage));
        // The chooser carries the share intent in EXTRA_INTENT, so the stream and type are checked
        // on that inner intent.
        Intent chooser = shadowOf(viewer).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(expected, share.getParcelableExtra(Intent.EXTRA_STREAM));
        assertEquals(type, share.getType());

        click(viewer.findViewById(R.id.makeStatus));
        Intent repost = shadowOf(viewer).getNextStartedActivity();
        assertEquals("com.whatsapp", repost.getPackage());
        assertEquals(expected, repost.getParcelableExtra(Intent.EXTRA_STREAM));
        assertEquals(type, repost.getType());

        // With activity checking on, Robolectric throws ActivityNotFoundException for the WhatsApp
        // intent, since no installed activity handles it. The second repost therefore goes through
        // the catch and shows its toast.
        shadowOf(viewer.getApplication()).checkActivities(true);
        click(viewer.findViewById(R.id.makeStatus));
        assertEquals("Whatsapp is not install on this phone", ShadowToast.getTextOfLatestToast());
    }

    static void click(View view) {
        // performClick runs the debounced ButterKnife listener, and idling right after runs its
        // posted reset; without it the next click in the same test would be ignored.
        view.performClick();
        idle();
    }

    static void idle() {
        // Runs every task due on the main looper; it does not wait for background threads.
        shadowOf(getMainLooper()).idle();
    }

    /** Save copies the status into the gallery folder, with a toast and a media scan of the copy. */
    static void assertSaves(Activity viewer, String status, File copy) throws IOException {
        click(viewer.findViewById(R.id.saveButton));
        // Comparing bytes shows the copy is complete and came from the right source.
        assertArrayEquals(Files.readAllBytes(new File(status).toPath()), Files.readAllBytes(copy.toPath()));
        assertEquals("File saved successfully", ShadowToast.getTextOfLatestToast());
        List<Intent> broadcasts = shadowOf(viewer.getApplication()).getBroadcastIntents();
        // Only the last broadcast is checked, so the scan must be the final broadcast sent while
        // saving.
        Intent scan = broadcasts.get(broadcasts.size() - 1);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        assertEquals(Uri.fromFile(copy), scan.getData());
    }

    @After
    public void tearDown() {
        // Draining first keeps anything the test posted from running against a torn-down Glide.
        idle();
        // Glide is a singleton; tearing it down keeps one test's engine and caches out of the
        // next.
        Glide.tearDown();
        // FileProvider keeps each authority's roots in a static cache, but every test has its own
        // external storage folder.
        ReflectionHelpers.<Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
    }
}
