/*
 * Hosts the two tabs in a ViewPager whose adapter builds a FriendsStatusFragment for page 0 and a
 * SavedFilesFragment for page 1, titled from string resources.
 */
package com.teldevik.statussaver.activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.teldevik.statussaver.R;
import com.teldevik.statussaver.base.BaseActivity;
import com.teldevik.statussaver.fragments.FriendsStatusFragment;
import com.teldevik.statussaver.fragments.RateUsDialog;
import com.teldevik.statussaver.fragments.SavedFilesFragment;

/**
 * The launcher: two tabs, friends' statuses and saved files. Back asks for a rating first.
 */
public class MainActivity extends BaseActivity {

    @Override
    public int setLayout() {
        return R.layout.activity_main;
    }

    @Override
    protected void init() {
        ViewPager viewPager = findViewById(R.id.viewPager);
        // Only the tab on screen is resumed, so a tab rescans its folder each time it is shown.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                // FragmentPagerAdapter calls getItem only when the fragment manager has no
                // fragment for the page yet, so swiping does not create a new instance each time.
                return position == 0 ? FriendsStatusFragment.newInstance() : SavedFilesFragment.newInstance();
            }

            @Override
            public int getCount() {
                return 2;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return getString(position == 0 ? R.string.friends_status : R.string.saved_files);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // super is never called, so Back alone does not close the screen; only the dialog's Exit
        // finishes the activity.
        new RateUsDialog().show(getSupportFragmentManager(), "rateUs");
    }
}
