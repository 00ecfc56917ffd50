/*
 * Tests of the five information tabs on HomeActivity and of their fragments. They check the tab
 * labels and highlight colours, the login time, each tab's list, and the no-connection message a
 * fragment shows when it gets no list. They also check that a refused request leaves no tabs, and
 * they send a birthday wish by mail, including the empty-message and missing-address cases. tabs()
 * signs in, opens a module and waits for the tabs. page() moves the pager to a position and digs
 * that page's RecyclerView out of its fragment.
 */
package com.id.ess;

import static com.id.ess.Screens.dashboard;
import static com.id.ess.Screens.open;
import static com.id.ess.Screens.row;
import static com.id.ess.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.id.ess.customAdapter.CustomViewPager;
import com.id.ess.dto.CommonDataDto;
import com.id.ess.dto.OtherInfoResponseDto;
import com.id.ess.home.HomeActivity;
import com.id.ess.home.otherInfoFragment.OtherInfoAnnouncementFragment.OtherInfoAnnouncementFragment;
import com.id.ess.home.otherInfoFragment.OtherInfoOpportunitiesFragment.OtherInfoOpportunitiesFragment;
import com.id.ess.home.otherInfoFragment.otherInfoBirthdayFragment.OtherInfoBirthdayFragment;
import com.id.ess.home.otherInfoFragment.otherInfoBirthdayFragment.birthdayMailDialog.BirthdayMailDialog;
import com.id.ess.home.otherInfoFragment.otherInfoEventsFragment.OtherInfoEventsFragment;
import com.id.ess.home.otherInfoFragment.otherInfoHelplineFragment.OtherInfoHelplineFragment;
import com.id.ess.utils.SharedPreference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OtherInfoTest {

    /**
     * The application context, used to seed the stored employee.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        Screens.beforeEachTest();
    }

    /** Signs in, opens a module and waits for the five tabs. */
    private static HomeActivity tabs(String user, String password) throws Exception {
        DashboardActivity dashboard = dashboard(user, password);
        row(dashboard.rvLandingList, "Personal").performClick();
        HomeActivity home = open(HomeActivity.class, shadowOf(dashboard).getNextStartedActivity());
        TabLayout tabLayout = home.findViewById(R.id.tabLayout);
        // The tabs are added only after the server's answer, so their count is polled.
        assertTrue(waitFor(() -> tabLayout.getTabCount() == 5));
        return home;
    }

    /** The list of the tab's page, once the pager has made it. */
    private static RecyclerView page(HomeActivity home, int position) {
        CustomViewPager pager = home.findViewById(R.id.customViewPager);
        pager.setCurrentItem(position);
        // Idling lets the pager create the page's fragment and view before they are read.
        shadowOf(Looper.getMainLooper()).idle();
        // instantiateItem is used to reach the fragment at that position; its view must exist
        // already, which the idle above ensures.
        View view = ((Fragment) pager.getAdapter().instantiateItem(pager, position)).getView();
        // The list is taken to be the second child of the page's root layout, so a layout that
        // moves it breaks this cast.
        return (RecyclerView) ((ViewGroup) view).getChildAt(1);
    }

    private static String tabText(TabLayout tabLayout, int position) {
        // Each tab uses a custom view, so its label is read from the custom_text TextView rather
        // than from the tab.
        return ((TextView) tabLayout.getTabAt(position).getCustomView().findViewById(R.id.custom_text)).getText().toString();
    }

    private static int tabColour(TabLayout tabLayout, int position) {
        return ((TextView) tabLayout.getTabAt(position).getCustomView().findViewById(R.id.custom_text)).getCurrentTextColor();
    }

    @Test
    public void fiveTabsListWhatTheServerSent() throws Exception {
        HomeActivity home = tabs("1001", "asha@123");
        TabLayout tabLayout = home.findViewById(R.id.tabLayout);
        int accent = ContextCompat.getColor(home, R.color.colorAccent);
        assertEquals("Birthday Events Announcement Opportunities Helpline", tabText(tabLayout, 0) + " " + tabText(tabLayout, 1)
                + " " + tabText(tabLayout, 2) + " " + tabText(tabLayout, 3) + " " + tabText(tabLayout, 4));
        // The first tab starts selected and is shown in the accent colour.
        assertEquals(accent, tabColour(tabLayout, 0));
        TextView loginTime = home.findViewById(R.id.tvDateAndTime);
        assertEquals(View.VISIBLE, loginTime.getVisibility());
        // The login time is shown with the "Logged On: " prefix.
        assertTrue(loginTime.getText().toString().startsWith("Logged On: "));

        tabLayout.getTabAt(2).select();
        assertEquals(accent, tabColour(tabLayout, 2));
        // Selecting tab 2 moves the accent colour to it and turns tab 0 grey2.
        assertEquals(ContextCompat.getColor(home, R.color.grey2), tabColour(tabLayout, 0));

        RecyclerView birthdays = page(home, 0);
        assertEquals(3, birthdays.getAdapter().getItemCount());
        // Birthday dates show the day and the short month name only.
        assertEquals("02 Jul", ((TextView) row(birthdays, "Ravi Kumar").findViewById(R.id.birthdayDate)).getText().toString());
        // Each call looks up a row by its text on that page; the returned view is not used.
        row(page(home, 1), "Quarterly Town Hall");
        row(page(home, 2), "New medical insurance provider");
        row(page(home, 3), "Warehouse Supervisor (Operations)");
        row(page(home, 4), "Payroll: ext. 2150");
    }

    @Test
    public void tabWithoutItsListSaysItCannotConnect() throws Exception {
        // A plain FragmentActivity hosts each fragment on its own, outside HomeActivity and with
        // no server answer.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment[] fragments = {new OtherInfoBirthdayFragment(), new OtherInfoEventsFragment(), new OtherInfoAnnouncementFragment(),
                new OtherInfoOpportunitiesFragment(), new OtherInfoHelplineFragment()};
        int[] messages = {R.id.tvNoBirthdaydata, R.id.tvNoEventsdata, R.id.tvAnnouncementNodata, R.id.tvNoOpportunitiesdata, R.id.tvNoHelplinedata};
        // The tabs are added one after another to the same host, each checked right after it is
        // added.
        for (int i = 0; i < fragments.length; i++) {
            Bundle arguments = new Bundle();
            // the birthday tab reads its own list, not the other tabs'
            if (i == 0) arguments.putSerializable("bundle_other_info", new OtherInfoResponseDto());
            fragments[i].setArguments(arguments);
            // commitNow adds the fragment synchronously, so its view exists for the check that
            // follows.
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragments[i]).commitNow();
            // Each tab shows the same message, each in its own TextView.
            assertEquals("Sorry, Unable to Connect to Server", ((TextView) fragments[i].getView().findViewById(messages[i])).getText().toString());
        }
    }

    @Test
    public void refusedOtherInfoShowsTheMessageAndNoTabs() throws Exception {
        CommonDataDto stranger = new CommonDataDto();
        stranger.setEmpCode("9999");
        // Code 9999 is seeded with no sign-in, so HomeActivity's request on creation is refused.
        SharedPreference.setObjectToPref(app, "user_info", stranger);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertTrue(waitFor(() -> "Employee not found".equals(ShadowToast.getTextOfLatestToast())));
        // A refused request adds no tabs at all.
        assertEquals(0, ((TabLayout) home.findViewById(R.id.tabLayout)).getTabCount());
    }

    @Test
    public void birthdayWishIsSentByMail() throws Exception {
        RecyclerView birthdays = page(tabs("1002", "ravi@123"), 0);
        row(birthdays, "Asha Menon").findViewById(R.id.ivSendMail).performClick();
        // The mail dialog appears asynchronously after the tap, so it is polled for.
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() instanceof BirthdayMailDialog));
        Dialog mail = ShadowDialog.getLatestDialog();
        assertEquals("Send your wishes to Asha Menon", ((TextView) mail.findViewById(R.id.tvWishTo)).getText().toString());

        mail.findViewById(R.id.btnSendWish).performClick();
        assertTrue(waitFor(() -> "Please write your wishes".equals(ShadowToast.getTextOfLatestToast())));
        // An empty message only warns with a toast; the dialog stays open for the text.
        assertTrue(mail.isShowing());

        ((EditText) mail.findViewById(R.id.etWishMessage)).setText("Happy birthday, Asha!");
        mail.findViewById(R.id.btnSendWish).performClick();
        assertTrue(waitFor(() -> "Birthday wishes sent to Asha Menon".equals(ShadowToast.getTextOfLatestToast())));
        // Once the wish is sent, the success toast is shown and the dialog closes.
        assertFalse(mail.isShowing());
    }

    @Test
    public void noWishMailWithoutAKeyOrAnAddress() throws Exception {
        RecyclerView birthdays = page(tabs("1001", "asha@123"), 0);
        row(birthdays, "Lina Thomas").findViewById(R.id.ivSendMail).performClick();
        // For this row the missing address is reported at the tap, with no wait.
        assertEquals("Mail address is not available", ShadowToast.getTextOfLatestToast());

        // Clearing the toasts makes the next checks see only what the second tap causes.
        ShadowToast.reset();
        row(birthdays, "Ravi Kumar").findViewById(R.id.ivSendMail).performClick();
        // For the second row no toast appears at the tap; the same message comes later,
        // asynchronously, and no mail dialog opens.
        assertNull(ShadowToast.getTextOfLatestToast());
        assertTrue(waitFor(() -> "Mail address is not available".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(ShadowDialog.getLatestDialog() instanceof BirthdayMailDialog);
    }
}
