/*
 * Robolectric tests that drive the video viewer from the main screen's grids. Each test writes
 * video files into the statuses or saved folder and starts the main activity. It then switches a
 * tab to its Videos filter, taps a cell, and checks the opened VideoViewerActivity through the
 * shadow of its VideoView. Playback buttons are pressed on the MediaController that the VideoView
 * keeps privately, and the end of playback is faked by calling the completion listener directly.
 */
package com.teldevik.statussaver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.res.Resources;
import android.view.View;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.teldevik.statussaver.activity.MainActivity;
import com.teldevik.statussaver.activity.VideoViewerActivity;
import com.teldevik.statussaver.fragments.FriendsStatusFragment;
import com.teldevik.statussaver.fragments.SavedFilesFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.List;

/** The video viewer, opened by tapping a video cell: play, save, delete, share, repost. */
public class VideoViewerTest extends AppTest {

    /** Opens the video at the given cell of a tab, after switching that tab to Videos. */
    private static VideoViewerActivity openVideo(MainActivity main, Class<? extends Fragment> tab, int cell) {
        RecyclerView grid = grid(main, tab);
        // The Videos radio button is looked up in the grid's grandparent, so the grid must stay
        // exactly two levels below the view that holds that button, or this lookup finds nothing.
        click(((View) grid.getParent().getParent()).findViewById(R.id.radioVideos));
        return open(main, cell(grid, cell), VideoViewerActivity.class);
    }

    private static ShadowVideoView video(VideoViewerActivity viewer) {
        return shadowOf((VideoView) viewer.findViewById(R.id.videoView));
    }

    private static void control(VideoViewerActivity viewer, String button) {
        // VideoView has no public getter for its controller, so the private framework field is
        // read by name through reflection.
        MediaController controller = ReflectionHelpers.getField(viewer.findViewById(R.id.videoView), "mMediaController");
        // Names such as "next" and "prev" are resolved as framework ids in the "android" package;
        // an unknown name gives id 0, which matches no view.
        controller.findViewById(Resources.getSystem().getIdentifier(button, "id", "android")).performClick();
    }

    @Test
    public void playsTheTappedVideoThenNextPreviousAndAutoAdvance() throws Exception {
        List<String> videos = write(statuses(), "a.mp4", "b.mp4", "c.mp4");
        VideoViewerActivity viewer = openVideo(startMain(), FriendsStatusFragment.class, 1);
        ShadowVideoView video = video(viewer);
        // Cell 1 must show the second written file, b.mp4, so grid order must follow the order of
        // the list that write returns.
        assertEquals(videos.get(1), video.getVideoURIString());
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());

        control(viewer, "next");
        assertEquals(videos.get(2), video.getVideoURIString());
        // Next on c, the last video, keeps c, so the following prev lands on b; wrapping to a
        // would make prev give something other than b.
        control(viewer, "next");
        control(viewer, "prev");
        assertEquals(videos.get(1), video.getVideoURIString());
        // From b, prev reaches a and a second prev stays on a, so next returns to b; this checks
        // that the start does not wrap either.
        control(viewer, "prev");
        control(viewer, "prev");
        control(viewer, "next");
        assertEquals(videos.get(1), video.getVideoURIString());

        // The listener gets a null MediaPlayer, so the viewer's handler must not use its argument;
        // completing b advances to c.
        video.getOnCompletionListener().onCompletion(null);
        assertEquals(videos.get(2), video.getVideoURIString());

        viewer.onBackPressed();
        assertTrue(viewer.isFinishing());
    }

    @Test
    public void saveCopiesTheVideoIntoTheGallery() throws Exception {
        List<String> videos = write(statuses(), "a.mp4", "b.avi");
        VideoViewerActivity viewer = openVideo(startMain(), FriendsStatusFragment.class, 1);
        // A status from a friend can be saved but not deleted, so Delete is hidden here.
        assertFalse(viewer.findViewById(R.id.deleteButton).isShown());

        // Cell 1 is b.avi, so .avi counts as a video, and the copy keeps its file name under the
        // saved videos folder.
        assertSaves(viewer, videos.get(1), new File(saved("videos"), "b.avi"));
    }

    @Test
    public void deleteFromSavedTabAsksThenRemovesTheFileAndCloses() throws Exception {
        List<String> videos = write(saved("videos"), "a.mp4", "b.mp4");
        MainActivity main = startMainOnSavedTab();
        VideoViewerActivity viewer = openVideo(main, SavedFilesFragment.class, 0);
        // A file that is already saved offers Delete but not Save.
        assertFalse(viewer.findViewById(R.id.saveButton).isShown());

        // The negative answer must leave a.mp4 on disk; only the positive answer deletes it, b.mp4
        // survives, and the viewer closes.
        confirmDelete(viewer, DialogInterface.BUTTON_NEGATIVE);
        assertTrue(new File(videos.get(0)).exists());
        confirmDelete(viewer, DialogInterface.BUTTON_POSITIVE);
        assertFalse(new File(videos.get(0)).exists());
        assertTrue(new File(videos.get(1)).exists());
        assertTrue(viewer.isFinishing());
    }

    /** After the last video has played to its end, Delete still acts on it. */
    @Test
    public void deleteAfterTheLastVideoCompletedRemovesThatVideo() throws Exception {
        List<String> videos = write(saved("videos"), "a.mp4", "b.mp4");
        MainActivity main = startMainOnSavedTab();
        VideoViewerActivity viewer = openVideo(main, SavedFilesFragment.class, 1);
        // Cell 1 is the last video, so completion has nothing to advance to and the current index
        // must stay on b.mp4.
        video(viewer).getOnCompletionListener().onCompletion(null);

        confirmDelete(viewer, DialogInterface.BUTTON_POSITIVE);
        assertFalse(new File(videos.get(1)).exists());
        assertTrue(new File(videos.get(0)).exists());
    }

    @Test
    public void deleteOfAVideoAlreadyGoneSaysSoAndStaysOpen() throws Exception {
        List<String> videos = write(saved("videos"), "a.mp4");
        VideoViewerActivity viewer = openVideo(startMainOnSavedTab(), SavedFilesFragment.class, 0);
        // The file is removed behind the viewer's back, so the delete it later tries fails.
        new File(videos.get(0)).delete();

        confirmDelete(viewer, DialogInterface.BUTTON_POSITIVE);
        // The toast text is matched exactly, so any change to the app's message must be made here
        // too.
        assertEquals("Could not delete the file", ShadowToast.getTextOfLatestToast());
        assertFalse(viewer.isFinishing());
    }

    @Test
    public void shareAndMakeStatusSendTheVideosContentUri() throws Exception {
        write(statuses(), "a.mp4", "b.mp4");
        VideoViewerActivity viewer = openVideo(startMain(), FriendsStatusFragment.class, 1);
        // Played to its end, the last video stays the one that the buttons act on.
        video(viewer).getOnCompletionListener().onCompletion(null);
        assertSharesAndReposts(viewer, "b.mp4", "video/*");
    }
}
