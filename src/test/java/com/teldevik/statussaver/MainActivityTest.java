/*
 * Starts MainActivity and checks the tab titles and which tab is on screen, then presses Back and
 * drives each button of the rate-us dialog through the shared helpers.
 */
package com.teldevik.statussaver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.teldevik.statussaver.activity.MainActivity;
import com.teldevik.statussaver.fragments.FriendsStatusFragment;
import com.teldevik.statussaver.fragments.SavedFilesFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The main screen's two tabs, and the rate-us dialog on Back. */
public class MainActivityTest extends AppTest {

    @Test
    public void startShowsFriendsAndSavedTabs() {
        MainActivity main = startMain();
        ViewPager pager = main.findViewById(R.id.viewPager);

        // The titles come from the friends_status and saved_files strings.
        assertEquals("Status", pager.getAdapter().getPageTitle(0));
        assertEquals("Saved", pager.getAdapter().getPageTitle(1));
        assertEquals(0, pager.getCurrentItem());
        assertTrue(((View) grid(main, FriendsStatusFragment.class).getParent()).isShown());
        // The saved tab's grid exists though it is off screen, because the pager builds the page
        // beside the current one.
        assertNotNull(grid(main, SavedFilesFragment.class));
    }

    @Test
    public void backAsksForRatingAndEachButtonDoesItsPart() {
        MainActivity main = startMain();

        // Close is tried first, then Rate now, and Exit last, because Exit finishes the activity
        // and any later press would act on a closing screen.
        Dialog dialog = back(main);
        click(dialog.findViewById(R.id.close));
        assertFalse(dialog.isShowing());
        assertFalse(main.isFinishing());

        click(back(main).findViewById(R.id.rateNow));
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The store uri ends in the app's package name.
        assertEquals("market://details?id=com.teldevik.statussaver", store.getDataString());
        assertFalse(main.isFinishing());

        click(back(main).findViewById(R.id.exit));
        assertTrue(main.isFinishing());
    }

    private static Dialog back(MainActivity main) {
        // Calls the override directly. It shows the dialog through a fragment transaction, which
        // only runs once the looper is idled.
        main.onBackPressed();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }
}
