/*
 * Each test writes status or saved files, starts the main screen and taps a cell, builds an
 * ImageViewerActivity from the intent that tap started, then drives the viewer's buttons through
 * the AppTest helpers.
 */
package com.teldevik.statussaver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;

import androidx.viewpager.widget.ViewPager;

import com.teldevik.statussaver.activity.ImageViewerActivity;
import com.teldevik.statussaver.activity.MainActivity;
import com.teldevik.statussaver.fragments.FriendsStatusFragment;
import com.teldevik.statussaver.fragments.SavedFilesFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

/** The image viewer, opened by tapping a grid cell: swipe, save, delete, share, repost. */
public class ImageViewerTest extends AppTest {

    @Test
    public void tappedCellOpensAtThatImageAndSaveCopiesItIntoTheGallery() throws Exception {
        // Written newest first, so 0.jpg leads the grid and the list.
        List<String> images = write(statuses(), "0.jpg", "1.jpg", "2.jpg", "3.jpg", "4.jpg",
                "5.jpg", "6.jpg", "7.jpg", "8.jpg", "9.jpg");
        MainActivity main = startMain();
        // Cell 9 comes after the ad cell at 8: it is the ninth image.
        ImageViewerActivity viewer = open(main, cell(grid(main, FriendsStatusFragment.class), 9),
                ImageViewerActivity.class);
        ViewPager pager = viewer.findViewById(R.id.viewPager);

        // The pager index is 8 because the viewer's list holds only the ten images, with no ad
        // entry counted.
        assertEquals(8, pager.getCurrentItem());
        assertEquals(10, pager.getAdapter().getCount());
        assertFalse(viewer.findViewById(R.id.deleteButton).isShown());

        // images.get(8) is 8.jpg, and the copy keeps that name.
        assertSaves(viewer, images.get(8), new File(saved("images"), "8.jpg"));
    }

    @Test
    public void deleteFromSavedTabAsksThenRemovesAndClosesWhenNoneIsLeft() throws Exception {
        // a.jpg is newer, so the grid shows a at cell 0 and b at cell 1.
        List<String> images = write(saved("images"), "a.jpg", "b.jpg");
        MainActivity main = startMainOnSavedTab();
        ImageViewerActivity viewer = open(main, cell(grid(main, SavedFilesFragment.class), 1),
                ImageViewerActivity.class);
        ViewPager pager = viewer.findViewById(R.id.viewPager);
        assertFalse(viewer.findViewById(R.id.saveButton).isShown());

        // Cancel must leave the file in place.
        confirmDelete(viewer, DialogInterface.BUTTON_NEGATIVE);
        assertTrue(new File(images.get(1)).exists());

        confirmDelete(viewer, DialogInterface.BUTTON_POSITIVE);
        assertFalse(new File(images.get(1)).exists());
        // The deleted page is gone, and a.jpg is the only page left.
        assertEquals(1, pager.getAdapter().getCount());
        assertEquals("Successfully deleted", ShadowToast.getTextOfLatestToast());
        assertFalse(viewer.isFinishing());

        // The pager now shows a.jpg; deleting it empties the adapter, so the viewer finishes.
        confirmDelete(viewer, DialogInterface.BUTTON_POSITIVE);
        assertFalse(new File(images.get(0)).exists());
        assertTrue(viewer.isFinishing());
    }

    @Test
    public void shareAndMakeStatusSendTheImagesContentUri() throws Exception {
        write(statuses(), "a.jpg", "b.jpg");
        MainActivity main = startMain();
        ImageViewerActivity viewer = open(main, cell(grid(main, FriendsStatusFragment.class), 1),
                ImageViewerActivity.class);
        // Cell 1 is b.jpg, the older of the two.
        assertSharesAndReposts(viewer, "b.jpg", "image/*");
    }
}
