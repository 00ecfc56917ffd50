/*
 * Shows a five-tab pager of other information for the logged-in employee. On creation it checks
 * connectivity, shows a progress dialog and asks the presenter for the main data. Success of that
 * request triggers the birthday request, and only when both succeed does initView build the pager.
 * Each tab fragment receives both DTOs in its arguments, so both requests must finish before
 * setupViewPager runs. Error and failure codes hide the dialog and toast the server message when
 * one is present.
 */
package com.id.ess.home.otherInfoFragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.id.ess.R;
import com.id.ess.customAdapter.CustomViewPager;
import com.id.ess.dto.BirthdayResponseDto;
import com.id.ess.dto.CommonDataDto;
import com.id.ess.dto.OtherInfoResponseDto;
import com.id.ess.home.otherInfoFragment.OtherInfoAnnouncementFragment.OtherInfoAnnouncementFragment;
import com.id.ess.home.otherInfoFragment.OtherInfoOpportunitiesFragment.OtherInfoOpportunitiesFragment;
import com.id.ess.home.otherInfoFragment.otherInfoBirthdayFragment.OtherInfoBirthdayFragment;
import com.id.ess.home.otherInfoFragment.otherInfoEventsFragment.OtherInfoEventsFragment;
import com.id.ess.home.otherInfoFragment.otherInfoHelplineFragment.OtherInfoHelplineFragment;
import com.id.ess.pattern.UIResponse;
import com.id.ess.pattern.UiListener;
import com.id.ess.utils.CustomProgressDialog;
import com.id.ess.utils.SharedPreference;
import com.id.ess.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class OtherInfoFragment extends Fragment implements UiListener {

    @BindView(R.id.customViewPager)
    CustomViewPager customViewPager;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.tvDateAndTime)
    TextView tvDateAndTime;
    private OtherInfoPresenter otherInfoPresenter;
    /**
     * These two fields are filled by the request callbacks and copied into every tab's arguments
     * by addFragment. Each stays null until its request succeeds.
     */
    private OtherInfoResponseDto otherInfoResponseDto;
    private BirthdayResponseDto birthdayResponseDto;
    private CustomProgressDialog customProgressDialog;
    /**
     * There is one icon per tab, indexed by tab position in getTabView. The order must follow the
     * addFragment calls, and a new tab needs a new entry here.
     */
    private int[] tabIcons = {
            R.drawable.ic_cake_black_24dp,
            R.drawable.ic_event_black_24dp,
            R.drawable.ic_record_voice_over_black_24dp,
            R.drawable.ic_trending_up_black_24dp,
            R.drawable.ic_headset_mic_black_24dp,
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_other_info, container, false);
        ButterKnife.bind(this, view);

        customProgressDialog = new CustomProgressDialog(getContext());
        otherInfoPresenter = new OtherInfoPresenter(getContext(), this);

        // Without a connection no request starts, so the dialog is never shown and the pager is
        // never built; only a toast appears.
        if (!Utils.isInternetAvailable(getContext())) {
            Utils.customToast(getActivity(), getContext().getString(R.string.no_internet), 3);
        } else {
            Utils.showProgressDialog(customProgressDialog);
            // This assumes a CommonDataDto was saved under user_info earlier, because its employee
            // code keys the request.
            CommonDataDto commonDataDto = SharedPreference.getObjectFromPref(getContext(), "user_info", CommonDataDto.class);
            otherInfoPresenter.getOtherInformation(commonDataDto.getEmpCode());
        }
        return view;
    }

    /**
     * Runs after the birthday request succeeds. When no login_time value is saved, the date row
     * keeps the visibility set in the layout.
     */
    public void initView() {
        if (SharedPreference.getFromPref(getContext(), "login_time", null) != null) {
            tvDateAndTime.setVisibility(View.VISIBLE);
            tvDateAndTime.setText(SharedPreference.getFromPref(getContext(), "login_time", null));
        }
        setupViewPager(customViewPager);
    }

    private void setupViewPager(final CustomViewPager customViewPager) {
        // The child fragment manager ties the tab fragments to this fragment's lifecycle.
        ViewPagerAdapter adapter = new ViewPagerAdapter(getChildFragmentManager());

        // The titles become the tab labels, and the call order sets tab positions 0 to 4, which
        // must match tabIcons.
        adapter.addFragment(new OtherInfoBirthdayFragment(), "Birthday");
        adapter.addFragment(new OtherInfoEventsFragment(), "Events");
        adapter.addFragment(new OtherInfoAnnouncementFragment(), "Announcement");
        adapter.addFragment(new OtherInfoOpportunitiesFragment(), "Opportunities");
        adapter.addFragment(new OtherInfoHelplineFragment(), "Helpline");

        // Attaching the adapter is deferred with post, so it runs on the UI thread after the
        // current work finishes.
        customViewPager.post(new Runnable() {
            @Override
            public void run() {
                customViewPager.setAdapter(adapter);

                // setupWithViewPager creates the tabs from the adapter's page titles, so the
                // custom views can only be set afterwards, in the loop below.
                tabLayout.setupWithViewPager(customViewPager);

                for (int i = 0; i < tabLayout.getTabCount(); i++) {
                    TabLayout.Tab tab = tabLayout.getTabAt(i);
                    tab.setCustomView(adapter.getTabView(i));
                }

                // Recoloring looks views up by id in each custom view, so custom_tab must contain
                // custom_image and custom_text.
                tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                    @Override
                    public void onTabSelected(TabLayout.Tab tab) {
                        //Changing the tab's initial (not selected) icon to colored one
                        View view = tab.getCustomView();
                        ImageView tabIcon = view.findViewById(R.id.custom_image);
                        TextView textView = view.findViewById(R.id.custom_text);
                        textView.setTextColor(ContextCompat.getColor(getContext(), R.color.colorAccent));
                        tabIcon.setColorFilter(ContextCompat.getColor(getContext(), R.color.colorAccent));
                    }

                    @Override
                    public void onTabUnselected(TabLayout.Tab tab) {
                        //Changing the tab's icon and text back to grey
                        View view = tab.getCustomView();
                        ImageView tabIcon = view.findViewById(R.id.custom_image);
                        TextView textView = view.findViewById(R.id.custom_text);
                        textView.setTextColor(ContextCompat.getColor(getContext(), R.color.grey2));
                        tabIcon.setColorFilter(ContextCompat.getColor(getContext(), R.color.grey2));
                    }

                    @Override
                    public void onTabReselected(TabLayout.Tab tab) {

                    }
                });
            }
        });

    }

    @Override
    public void onUiResponseReceived(UIResponse uiResponse) {
        // Codes not listed here are ignored.
        switch (uiResponse.getCode()) {
            case OTHER_INFO_REQUEST_SUCCESS:
                // The requests are chained: the main data is kept and the birthday list is
                // requested next, while the progress dialog stays up.
                otherInfoResponseDto = (OtherInfoResponseDto) uiResponse.getResponse();
                CommonDataDto commonDataDto = SharedPreference.getObjectFromPref(getContext(), "user_info", CommonDataDto.class);
                otherInfoPresenter.getBirthdayList(commonDataDto.getEmpCode());
                break;
            case OTHER_INFO_REQUEST_ERROR:
            case OTHER_INFO_REQUEST_FAILURE: {
                Utils.hideProgressDialog(customProgressDialog);
                // The payload may be null or carry an empty message, so a toast appears only when
                // there is text to show.
                OtherInfoResponseDto otherInfoErrorDto = (OtherInfoResponseDto) uiResponse.getResponse();
                if (otherInfoErrorDto != null && !TextUtils.isEmpty(otherInfoErrorDto.getMessage())) {
                    Utils.customToast(getActivity(), otherInfoErrorDto.getMessage(), 3);
                }
                break;
            }
            case OTHER_INFO_BIRTHDAY_REQUEST_SUCCESS:
                Utils.hideProgressDialog(customProgressDialog);
                birthdayResponseDto = (BirthdayResponseDto) uiResponse.getResponse();
                // Both DTOs are now set, so the tabs get complete arguments.
                initView();
                break;
            case OTHER_INFO_BIRTHDAY_REQUEST_ERROR:
            case OTHER_INFO_BIRTHDAY_REQUEST_FAILURE: {
                Utils.hideProgressDialog(customProgressDialog);
                BirthdayResponseDto birthdayErrorDto = (BirthdayResponseDto) uiResponse.getResponse();
                if (birthdayErrorDto != null && !TextUtils.isEmpty(birthdayErrorDto.getMessage())) {
                    Utils.customToast(getActivity(), birthdayErrorDto.getMessage(), 3);
                }
                break;
            }
        }
    }



    /**
     * A pager adapter that keeps fragments and titles in two parallel lists, filled in the same
     * order by addFragment.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();
        /**
         * Holds the last position that was measured. It starts at -1 so the first primary page is
         * always measured.
         */
        int mCurrentPosition = -1;

        private ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        // method to add fragment and to add title of current fragment in arraylist
        private void addFragment(Fragment fragment, String title) {
            Bundle bundle = new Bundle();
            // The bundles get the field values current when each tab is added, so assigning new
            // objects to the fields later does not reach these arguments.
            bundle.putSerializable("bundle_other_info", otherInfoResponseDto);
            bundle.putSerializable("bundle_birthday_info", birthdayResponseDto);
            fragment.setArguments(bundle);

            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        // returns the title to be displayed in the tab at the given position
        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }

        public View getTabView(int position) {
            // Also sets the standard tab icon, then builds and returns a custom view for the tab.
            // The position must be below tabIcons.length.
            tabLayout.getTabAt(position).setIcon(tabIcons[position]);

            View view = LayoutInflater.from(getContext()).inflate(R.layout.custom_tab, null);
            TextView textView = view.findViewById(R.id.custom_text);
            ImageView imageView = view.findViewById(R.id.custom_image);
            textView.setText(mFragmentTitleList.get(position));
            imageView.setImageResource(tabIcons[position]);
            // Position 0 starts colored because it is the initial page, and the selection listener
            // handles every later change.
            if (position == 0) {
                textView.setTextColor(ContextCompat.getColor(getContext(), R.color.colorAccent));
                imageView.setColorFilter(ContextCompat.getColor(getContext(), R.color.colorAccent));
            }
            return view;
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            super.setPrimaryItem(container, position, object);

            // Measures only when the primary page changes and its view exists. If the view is not
            // created yet, mCurrentPosition stays unchanged so the next call tries again. For
            // example, moving from page 1 to page 2 measures page 2 once.
            if (position != mCurrentPosition) {
                Fragment fragment = (Fragment) object;
                CustomViewPager pager = (CustomViewPager) container;
                if (fragment != null && fragment.getView() != null) {
                    mCurrentPosition = position;
                    pager.measureCurrentView(fragment.getView());
                }
            }
        }
    }
}
