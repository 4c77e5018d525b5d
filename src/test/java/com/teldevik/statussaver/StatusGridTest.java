/*
 * Checks both tabs' grids through the real fragments: which files each lists and in what order,
 * where ad cells fall, the image/video switch and empty text, and that a pull to refresh and a
 * resume rescan the folder. Taps on cells are checked by the intent they start, without opening
 * the viewer.
 */
package com.teldevik.statussaver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.teldevik.statussaver.activity.MainActivity;
import com.teldevik.statussaver.fragments.FriendsStatusFragment;
import com.teldevik.statussaver.fragments.SavedFilesFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** The friends' and saved grids, their switch, empty screen, rescans, ad cells. */
public class StatusGridTest extends AppTest {

    @Test
    public void friendsTabListsImagesNewestFirstWithAnAdCellAfterEveryEight() throws Exception {
        String[] names = new String[17];
        for (int i = 0; i < names.length; i++) {
            names[i] = "s" + i + ".jpg";
        }
        // write makes s0 the newest file and s16 the oldest.
        List<String> images = write(statuses(), names);
        // A video in the same folder must not show up in the image grid.
        write(statuses(), "clip.mp4");
        // Written out of order, the list must still come newest first.
        new File(images.get(3)).setLastModified(System.currentTimeMillis());
        // The expected order is now s3, s0, s1, s2, s4 and on to s16, and the tapped cell's intent
        // must carry it.
        images.add(0, images.remove(3));

        MainActivity main = startMain();
        RecyclerView grid = grid(main, FriendsStatusFragment.class);

        // 17 images with an ad cell after each run of eight: images at 0 to 7, an ad at 8, images
        // at 9 to 16, an ad at 17 and the last image at 18, which makes 19 cells.
        assertEquals(19, grid.getAdapter().getItemCount());
        for (int position : new int[]{8, 17}) {
            TextView adTitle = cell(grid, position).findViewById(R.id.native_ad_title);
            // Ad cells are recognised by their placeholder title.
            assertEquals("Loading Ads....", adTitle.getText().toString());
        }
        assertFalse(cell(grid, 0).findViewById(R.id.playButton).isShown());
        cell(grid, 0).findViewById(R.id.image).performClick();
        Intent viewer = shadowOf(main).getNextStartedActivity();
        // The intent's list holds only file paths, in grid order, with no ad entries.
        assertEquals(images, viewer.getStringArrayListExtra("images"));
    }

    @Test
    public void videosSwitchAndEmptyScreen() throws Exception {
        // new.mp4 is newer than old.AVI; notes.txt is neither an image nor a video.
        List<String> videos = write(statuses(), "new.mp4", "old.AVI", "notes.txt");
        MainActivity main = startMain();
        View friends = ((View) grid(main, FriendsStatusFragment.class).getParent().getParent());

        // The folder has no images, so the images tab starts on its empty text.
        assertTrue(friends.findViewById(R.id.emptyText).isShown());

        click(friends.findViewById(R.id.radioVideos));
        RecyclerView grid = grid(main, FriendsStatusFragment.class);
        assertFalse(friends.findViewById(R.id.emptyText).isShown());
        assertTrue(grid.isShown());
        // Both video extensions count, the upper-case AVI included, while the text file is
        // skipped; two videos are too few for an ad cell.
        assertEquals(2, grid.getAdapter().getItemCount());
        assertTrue(cell(grid, 1).findViewById(R.id.playButton).isShown());
        cell(grid, 1).findViewById(R.id.image).performClick();
        Intent viewer = shadowOf(main).getNextStartedActivity();
        // Videos travel in a "videos" extra, in grid order, with the tapped index 1.
        assertEquals(videos.subList(0, 2), viewer.getStringArrayListExtra("videos"));
        assertEquals(1, viewer.getIntExtra("position", -1));
    }

    @Test
    public void pullToRefreshAndResumeRescanTheFolder() throws Exception {
        write(statuses(), "a.jpg");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        RecyclerView grid = grid(controller.get(), FriendsStatusFragment.class);
        SwipeRefreshLayout refresh = (SwipeRefreshLayout) grid.getParent();

        write(statuses(), "b.jpg");
        refresh.setRefreshing(true);
        // setRefreshing does not call the listener, so the test runs a pull by calling the
        // layout's private mListener itself.
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(refresh, "mListener").onRefresh();
        // No idle follows, so both the rescan and the end of the refreshing state must happen
        // inside onRefresh.
        assertFalse(refresh.isRefreshing());
        assertEquals(2, grid.getAdapter().getItemCount());

        write(statuses(), "c.png");
        // A pause and a resume, with no pull: the resumed tab must rescan to find c.png.
        controller.pause().resume();
        assertEquals(3, grid.getAdapter().getItemCount());
    }

    @Test
    public void savedTabListsStatusDownloaderImagesAndVideos() throws Exception {
        ArrayList<String> images = write(saved("images"), "one.jpg", "two.png");
        // Neither a saved video nor a friend's status may appear in the saved image grid.
        write(saved("videos"), "v.mp4");
        write(statuses(), "friend.jpg");
        MainActivity main = startMainOnSavedTab();
        RecyclerView grid = grid(main, SavedFilesFragment.class);

        assertEquals(2, grid.getAdapter().getItemCount());
        cell(grid, 0).findViewById(R.id.image).performClick();
        Intent viewer = shadowOf(main).getNextStartedActivity();
        assertEquals(images, viewer.getStringArrayListExtra("images"));
        // Opened from the saved tab, the viewer shows Delete instead of Save.
        assertTrue(viewer.getBooleanExtra("saved", false));

        // Switching to videos lists the single saved video.
        click(((View) grid.getParent().getParent()).findViewById(R.id.radioVideos));
        assertEquals(1, grid.getAdapter().getItemCount());
    }
}
