/*
 * Builds the launcher's pager from the repository's category list. onCreate injects the shared
 * Repository, loads the categories with getData and hands them to SectionsPagerAdapter. That
 * adapter turns each category into a MainMenuFragment keyed by title and adds one saved-items page
 * at the end. TabLayout takes its labels from the same adapter. Back presses go first to the
 * pages' child back stacks through BackStackFragment, and the menu offers the more-apps screen and
 * sharing the app.
 */
package com.renmevia.image.message;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * The launcher: one tab for each category of the repository, then the saved tab.
 */
public class MainActivity extends AppCompatActivity {
    @Inject
    Repository rep;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ((MyApplication) getApplication()).getComponent().inject(this);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // The list starts empty so that a failed read still gives the adapter a list. With no
        // categories, getCount is 1 and the pager shows only the saved page.
        List<Repository.Category> categories = new ArrayList<>();
        try {
            categories = rep.getData();
        } catch (IOException e) {
            e.printStackTrace();
        }

        ViewPager viewPager = findViewById(R.id.viewpager);
        // The adapter is set first, so setupWithViewPager can build the tabs from getPageTitle
        // straight away.
        viewPager.setAdapter(new SectionsPagerAdapter(getSupportFragmentManager(), categories));
        TabLayout tabLayout = findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);
    }

    /**
     * The visible page's child back stack is popped first; only when nothing is left to pop does
     * the activity leave.
     */
    @Override
    public void onBackPressed() {
        if (!BackStackFragment.handleBackPressed(getSupportFragmentManager())) {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returning true for the two handled ids ends dispatch there. Any other id goes to the
        // superclass.
        if (item.getItemId() == R.id.action_more_apps) {
            startActivity(new Intent(this, MoreAppsActivity.class));
            return true;
        } else if (item.getItemId() == R.id.action_share_app) {
            Utils.shareApp(this);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Pages 0 to n-1 are the categories in repository order; page n is the saved list.
     */
    private class SectionsPagerAdapter extends FragmentPagerAdapter {
        private final List<Repository.Category> mCategories;

        SectionsPagerAdapter(FragmentManager fm, List<Repository.Category> categories) {
            super(fm);
            mCategories = categories;
        }

        @Override
        public Fragment getItem(int position) {
            // With the single category the tests load, getCount is 2: position 0 gives the
            // category page and position 1 gives the saved page.
            if (position < mCategories.size()) {
                return MainMenuFragment.newInstance(mCategories.get(position).getTitle());
            }
            return SavesFragment.newInstance();
        }

        @Override
        public int getCount() {
            return mCategories.size() + 1;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            if (position < mCategories.size()) {
                return mCategories.get(position).getTitle();
            }
            return getString(R.string.saves_title);
        }
    }
}
