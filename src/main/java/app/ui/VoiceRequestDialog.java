/*
 * Shows a full-screen dialog with two tabs, a voice request list and a recorder for a new request,
 * and closes itself once the recorder reports a sent voice. onCreateView inflates the layout,
 * wires the close button and calls setupViewPager. That method fills titles and fragments, binds
 * them to the ViewPager and TabLayout through TabPagerAdapter, and then sets a bundled font on the
 * tab labels. The recorder is given this dialog as its VoiceSentListener, which is how onVoiceSent
 * is reached.
 */
package app.ui;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import android.app.Dialog;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.lorralix.modiseh.R;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class VoiceRequestDialog extends DialogFragment implements VoiceRequestFragment.VoiceSentListener {


    public View rootView;
    /**
     * Tab labels and pages, indexed by position; TabPagerAdapter reads both lists.
     */
    public final List<String> titles = new ArrayList<>();
    public List<Fragment> fragments = new ArrayList<>();
    public ViewPager viewPager;

    public static boolean isRTL() {
        return isRTL(Locale.getDefault());
    }

    /**
     * Judged by the directionality of the first character of the locale's display name; a name
     * starting with a right-to-left letter gives true.
     */
    public static boolean isRTL(Locale locale) {
        final int directionality = Character.getDirectionality(locale.getDisplayName().charAt(0));
        return directionality == Character.DIRECTIONALITY_RIGHT_TO_LEFT ||
                directionality == Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_easy_purchase, container, false);

        rootView = view;

        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        ((TextView) view.findViewById(R.id.btn_close)).setOnClickListener(view1 -> {
            dismiss();
        });

        setupViewPager();

        return view;
    }

    public class TabPagerAdapter extends FragmentPagerAdapter {
        public TabPagerAdapter(FragmentManager fm, int behavior) {
            super(fm, behavior);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            // Fixed at two, so only the first two entries of fragments and titles are paged.
            return 2;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }

    public final void setupViewPager() {
        titles.add(getResources().getString(R.string.voice_request_list));
        titles.add(getResources().getString(R.string.new_voice_request));

        viewPager = (ViewPager) rootView.findViewById(R.id.view_pager);

        // Fragment order depends on the display language
        if (Locale.getDefault().getDisplayLanguage().equals("fas")) {
            // When the display language equals "fas", the recorder is page 0 and the list page 1;
            // otherwise the list comes first.
            addVoiceRecorderFragment();

            fragments.add(new VoiceListFragment());
        } else {
            fragments.add(new VoiceListFragment());

            addVoiceRecorderFragment();
        }
        TabPagerAdapter adapter = new TabPagerAdapter(getChildFragmentManager(), 1);
        viewPager.setAdapter(adapter);

        TabLayout tabLayout = (TabLayout) rootView.findViewById(R.id.tab_layout);

        // Opens on index 1, which is the recorder in the default order.
        viewPager.setCurrentItem(1);

        tabLayout.setupWithViewPager(viewPager);

        // Forces left-to-right tabs so tab positions follow the fragment order even in
        // right-to-left layouts.
        if (Build.VERSION.SDK_INT >= 17) {
            tabLayout.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        }

        // Runs after setupWithViewPager, which creates the tab views this walks.
        setCustomFont(tabLayout);

    }

    public final void addVoiceRecorderFragment() {
        VoiceRequestFragment fragment = new VoiceRequestFragment();
        // Registers this dialog for the sent callback so onVoiceSent can dismiss it.
        fragment.setVoiceCompletionHandler(this);

        fragments.add(fragment);
    }

    public void setCustomFont(TabLayout tabLayout) {
        // The TabLayout's first child is taken as the strip holding one ViewGroup per tab; each
        // TextView inside gets the typeface, which is loaded from assets once per label.
        ViewGroup vg = (ViewGroup) tabLayout.getChildAt(0);
        int tabsCount = vg.getChildCount();
        for (int j = 0; j < tabsCount; j++) {
            ViewGroup vgTab = (ViewGroup) vg.getChildAt(j);
            int tabChildsCount = vgTab.getChildCount();
            for (int i = 0; i < tabChildsCount; i++) {
                View tabViewChild = vgTab.getChildAt(i);
                if (tabViewChild instanceof TextView) {
                    ((TextView) tabViewChild).setTypeface(Typeface.createFromAsset(getActivity().getAssets(), "fonts/IRANBold.ttf"));
                }
            }
        }
    }

    private static final int REQUEST_CODE_PERMISSION = 1;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only REQUEST_CODE_PERMISSION is handled; an empty or denied result shows a long toast,
        // while a grant does nothing further here.
        switch (requestCode) {
            case REQUEST_CODE_PERMISSION:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                } else {
                    Toast.makeText(getActivity(), "Permissions Denied to record audio",
                            Toast.LENGTH_LONG).show();
                }
                break;
        }
    }

    @Override
    public void onVoiceSent() {
        // Called by the recorder fragment after it sends a voice, closing the whole dialog.
        dismiss();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // Fills the screen in both directions once super.onStart has shown the dialog.
        if (dialog != null) {
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            dialog.getWindow().setLayout(width, height);
        }
    }
}
