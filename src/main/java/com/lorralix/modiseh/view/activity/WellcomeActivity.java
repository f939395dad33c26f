/*
 * Shows a four-page intro pager on first launch, with three image pages followed by gender
 * selection, and passes on the home data and push payload it gets from the splash. The third image
 * page and the gender fragment both get "data" and "pushData". The fragment list is filled in
 * onCreate before the adapter is set, and the adapter serves pages straight from that list.
 */
package com.lorralix.modiseh.view.activity;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.welcome.GenderSelectionFragment;
import app.welcome.WelcomeImageFragment;

import com.lorralix.modiseh.R;

import java.util.ArrayList;
import java.util.List;

public class WellcomeActivity extends AppCompatActivity {

    public ViewPager viewPager;
    public List<Fragment> fragments;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wellcome);

        viewPager = findViewById(R.id.pager);

        fragments = new ArrayList<>();

        Bundle extras = new Bundle();
        // Assumes the launching intent has extras; SplashActivity always adds "data", while a
        // missing "pushData" becomes null.
        extras.putString("data", getIntent().getExtras().getString("data", null));
        extras.putString("pushData", getIntent().getExtras().getString("pushData", null));

        GenderSelectionFragment genderSelectionFragment = new GenderSelectionFragment();
        genderSelectionFragment.setArguments(extras);

        fragments.add(WelcomeImageFragment.newInstance("1", null, null));
        fragments.add(WelcomeImageFragment.newInstance("2", null, null));
        fragments.add(WelcomeImageFragment.newInstance("3", getIntent().getExtras().getString("data", null), getIntent().getExtras().getString("pushData", null) ));
        fragments.add(genderSelectionFragment);

        // Behavior 0 is FragmentPagerAdapter's legacy mode, in which off-screen fragments get
        // setUserVisibleHint calls.
        viewPager.setAdapter(new IntroPagerAdapter(getSupportFragmentManager(), 0));
    }

    public class IntroPagerAdapter extends FragmentPagerAdapter {

        public IntroPagerAdapter(FragmentManager fm, int behavior) {
            super(fm, behavior);
        }

        @Override
        public Fragment getItem(int pos) {
            return fragments.get(pos);
        }

        @Override
        public int getCount() {
            // Fixed at 4 to match the list built in onCreate; adding or removing a page requires
            // changing this value too.
            return 4;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return "";
        }
    }
}
